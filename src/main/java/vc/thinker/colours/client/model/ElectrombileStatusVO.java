/*
 * Request body for uploadStatusUsingPOST, serialised by Gson under the sysCode and voltage keys.
 * Gson leaves a null field out of the JSON unless the instance in use is set to serialise nulls.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Status a bike reports over Bluetooth during a trip: its code and battery voltage.
 */
@ApiModel(description = "")
public class ElectrombileStatusVO {

  @SerializedName("sysCode")
  private String sysCode = null;
  /**
   * Float keeps fractions such as 48.6, which the Integer voltage fields of the answer models
   * cannot hold.
   */
  @SerializedName("voltage")
  private Float voltage = null;

  @ApiModelProperty(value = "")
  public String getSysCode() {
    return sysCode;
  }
  public void setSysCode(String sysCode) {
    this.sysCode = sysCode;
  }

  @ApiModelProperty(value = "")
  public Float getVoltage() {
    return voltage;
  }
  public void setVoltage(Float voltage) {
    this.voltage = voltage;
  }
}
