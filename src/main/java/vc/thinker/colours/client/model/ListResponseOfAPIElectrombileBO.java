/*
 * Answer of the nearby search: the success and error fields from SimpleResponse plus the list of
 * bikes.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Envelope of a list of bikes.
 */
@ApiModel(description = "")
public class ListResponseOfAPIElectrombileBO extends SimpleResponse {

  /**
   * null when the key is missing, so callers check it before iterating, even when success is true.
   */
  @SerializedName("items")
  private List<APIElectrombileBO> items = null;

  @ApiModelProperty(value = "")
  public List<APIElectrombileBO> getItems() {
    return items;
  }
  public void setItems(List<APIElectrombileBO> items) {
    this.items = items;
  }
}
