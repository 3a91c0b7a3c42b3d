/*
 * Holds "item" as a String, beside the status fields from SimpleResponse. If the answer has no
 * "item", the getter returns null rather than an empty string.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class SingleResponseOfstring extends SimpleResponse {

  @SerializedName("item")
  private String item = null;

  public String getItem() {
    return item;
  }
  public void setItem(String item) {
    this.item = item;
  }
}
