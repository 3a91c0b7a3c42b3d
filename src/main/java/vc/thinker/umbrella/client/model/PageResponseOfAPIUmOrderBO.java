/*
 * Gson maps the "items" array to order objects on top of SimpleResponse's status fields. items is
 * null, not empty, when the key is missing.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class PageResponseOfAPIUmOrderBO extends SimpleResponse {

  @SerializedName("items")
  private List<APIUmOrderBO> items = null;

  public List<APIUmOrderBO> getItems() {
    return items;
  }
  public void setItems(List<APIUmOrderBO> items) {
    this.items = items;
  }
}
