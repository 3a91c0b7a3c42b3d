/*
 * Gson maps the "item" object to a cash object, beside the status fields inherited from
 * SimpleResponse. When the answer lacks "item", the field stays null.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class SingleResponseOfAPIUserMoneyCashBO extends SimpleResponse {

  @SerializedName("item")
  private APIUserMoneyCashBO item = null;

  public APIUserMoneyCashBO getItem() {
    return item;
  }
  public void setItem(APIUserMoneyCashBO item) {
    this.item = item;
  }
}
