/*
 * Gson reads the answer's single "item" object into an agent object, beside SimpleResponse's
 * status fields. item stays null when the key is missing.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the umbrella client; the app does not use it.
 */
public class SingleResponseOfAPIAgentBO extends SimpleResponse {

  @SerializedName("item")
  private APIAgentBO item = null;

  public APIAgentBO getItem() {
    return item;
  }
  public void setItem(APIAgentBO item) {
    this.item = item;
  }
}
