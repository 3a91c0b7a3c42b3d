/*
 * Gson model of a coordinate pair under the keys x and y, as used by APIElectrombileBO.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * A map point: x = longitude, y = latitude.
 */
@ApiModel(description = "")
public class Point {

  /**
   * Boxed, so a missing coordinate stays null instead of becoming 0.0, which would look like a
   * real position.
   */
  @SerializedName("x")
  private Double x = null;
  @SerializedName("y")
  private Double y = null;

  @ApiModelProperty(value = "")
  public Double getX() {
    return x;
  }
  public void setX(Double x) {
    this.x = x;
  }

  @ApiModelProperty(value = "")
  public Double getY() {
    return y;
  }
  public void setY(Double y) {
    this.y = y;
  }
}
