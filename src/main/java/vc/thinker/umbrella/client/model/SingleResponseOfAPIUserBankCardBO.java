/*
 * Gson maps the answer's "item" object to one bank-card object, and SimpleResponse supplies the
 * status fields. item stays null when the key is missing.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class SingleResponseOfAPIUserBankCardBO extends SimpleResponse {

  @SerializedName("item")
  private APIUserBankCardBO item = null;

  public APIUserBankCardBO getItem() {
    return item;
  }
  public void setItem(APIUserBankCardBO item) {
    this.item = item;
  }
}
