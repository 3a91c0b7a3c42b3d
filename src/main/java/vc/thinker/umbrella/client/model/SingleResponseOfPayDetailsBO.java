/*
 * Holds "item" as a plain Object, so Gson returns an untyped map or primitive. The status fields
 * come from SimpleResponse, and item stays null without the key.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class SingleResponseOfPayDetailsBO extends SimpleResponse {

  @SerializedName("item")
  private Object item = null;

  public Object getItem() {
    return item;
  }
  public void setItem(Object item) {
    this.item = item;
  }
}
