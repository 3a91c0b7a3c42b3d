/*
 * Answer of the types endpoint: the success and error fields from SimpleResponse plus the list of
 * types.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Envelope of the list of bike types.
 */
@ApiModel(description = "")
public class ListResponseOfAPIElectrombileTypeBO extends SimpleResponse {

  /**
   * null when the key is missing, so a successful answer can still carry no list to iterate.
   */
  @SerializedName("items")
  private List<APIElectrombileTypeBO> items = null;

  @ApiModelProperty(value = "")
  public List<APIElectrombileTypeBO> getItems() {
    return items;
  }
  public void setItems(List<APIElectrombileTypeBO> items) {
    this.items = items;
  }
}
