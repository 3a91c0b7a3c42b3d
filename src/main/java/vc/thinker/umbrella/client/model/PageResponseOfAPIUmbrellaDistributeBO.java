/*
 * Gson reads the "items" array as a list of distribution objects, and SimpleResponse supplies the
 * status fields. If the answer lacks "items", the list stays null rather than becoming empty.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class PageResponseOfAPIUmbrellaDistributeBO extends SimpleResponse {

  @SerializedName("items")
  private List<APIUmbrellaDistributeBO> items = null;

  public List<APIUmbrellaDistributeBO> getItems() {
    return items;
  }
  public void setItems(List<APIUmbrellaDistributeBO> items) {
    this.items = items;
  }
}
