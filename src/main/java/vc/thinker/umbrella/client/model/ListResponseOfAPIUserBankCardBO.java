/*
 * Gson fills items from the answer's "items" array as bank-card objects. The status fields come
 * from SimpleResponse, and items stays null when the key is missing.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class ListResponseOfAPIUserBankCardBO extends SimpleResponse {

  @SerializedName("items")
  private List<APIUserBankCardBO> items = null;

  public List<APIUserBankCardBO> getItems() {
    return items;
  }
  public void setItems(List<APIUserBankCardBO> items) {
    this.items = items;
  }
}
