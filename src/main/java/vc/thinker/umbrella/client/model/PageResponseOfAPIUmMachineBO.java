/*
 * Gson maps the "items" array to machine objects, and SimpleResponse supplies the success and
 * error fields. When the answer has no "items" key, the list stays null.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class PageResponseOfAPIUmMachineBO extends SimpleResponse {

  @SerializedName("items")
  private List<APIUmMachineBO> items = null;

  public List<APIUmMachineBO> getItems() {
    return items;
  }
  public void setItems(List<APIUmMachineBO> items) {
    this.items = items;
  }
}
