/*
 * Holds a page of "items" as plain Objects, which Gson turns into untyped maps or primitives. The
 * status comes from SimpleResponse, and items is null if the key is absent.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class PageResponseOfAPIAgentReturnUmbrellaBO extends SimpleResponse {

  @SerializedName("items")
  private List<Object> items = null;

  public List<Object> getItems() {
    return items;
  }
  public void setItems(List<Object> items) {
    this.items = items;
  }
}
