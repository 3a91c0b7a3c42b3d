/*
 * Answer of the saddle-lock call: the common envelope plus one bike.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Envelope of one bike.
 */
@ApiModel(description = "")
public class SingleResponseOfAPIElectrombileBO extends SimpleResponse {

  /**
   * null when the answer has no item key, which includes failed calls.
   */
  @SerializedName("item")
  private APIElectrombileBO item = null;

  @ApiModelProperty(value = "")
  public APIElectrombileBO getItem() {
    return item;
  }
  public void setItem(APIElectrombileBO item) {
    this.item = item;
  }
}
