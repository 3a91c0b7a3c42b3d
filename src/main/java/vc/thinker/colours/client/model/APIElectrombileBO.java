/*
 * Gson model of a bike as returned by the nearby search and the saddle-lock call. Each field is
 * read from the JSON key named in its SerializedName, so renaming the Java field keeps parsing
 * working, while changing the annotation does not. Every field starts null and stays null when the
 * key is absent, so callers check before unboxing.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * A bike on the map. distance is in metres from the point asked for.
 */
@ApiModel(description = "")
public class APIElectrombileBO {

  /**
   * Same key as in ElectrombileStatusVO and ElectrombileBO, which lets a bike from the map be
   * matched with status uploads.
   */
  @SerializedName("sysCode")
  private String sysCode = null;
  @SerializedName("typeId")
  private Long typeId = null;
  @SerializedName("bluetoothIdentifier")
  private String bluetoothIdentifier = null;
  @SerializedName("locationDetails")
  private String locationDetails = null;
  /**
   * Integer, so a missing key leaves it null rather than 0.
   */
  @SerializedName("electricity")
  private Integer electricity = null;
  /**
   * A null Integer assigned to an int throws, so a result without this key needs a check first.
   */
  @SerializedName("distance")
  private Integer distance = null;
  @SerializedName("point")
  private Point point = null;

  @ApiModelProperty(value = "")
  public String getSysCode() {
    return sysCode;
  }
  public void setSysCode(String sysCode) {
    this.sysCode = sysCode;
  }

  @ApiModelProperty(value = "")
  public Long getTypeId() {
    return typeId;
  }
  public void setTypeId(Long typeId) {
    this.typeId = typeId;
  }

  @ApiModelProperty(value = "")
  public String getBluetoothIdentifier() {
    return bluetoothIdentifier;
  }
  public void setBluetoothIdentifier(String bluetoothIdentifier) {
    this.bluetoothIdentifier = bluetoothIdentifier;
  }

  @ApiModelProperty(value = "")
  public String getLocationDetails() {
    return locationDetails;
  }
  public void setLocationDetails(String locationDetails) {
    this.locationDetails = locationDetails;
  }

  @ApiModelProperty(value = "")
  public Integer getElectricity() {
    return electricity;
  }
  public void setElectricity(Integer electricity) {
    this.electricity = electricity;
  }

  @ApiModelProperty(value = "")
  public Integer getDistance() {
    return distance;
  }
  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  @ApiModelProperty(value = "")
  public Point getPoint() {
    return point;
  }
  public void setPoint(Point point) {
    this.point = point;
  }
}
