/*
 * Gson reads the single "item" object into an order object, alongside SimpleResponse's status
 * fields. item stays null when the answer has no such key.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class SingleResponseOfAPIUmOrderBO extends SimpleResponse {

  @SerializedName("item")
  private APIUmOrderBO item = null;

  public APIUmOrderBO getItem() {
    return item;
  }
  public void setItem(APIUmOrderBO item) {
    this.item = item;
  }
}
