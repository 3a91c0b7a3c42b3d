/*
 * Gson model of a bike inside trip or reservation data. It carries voltage, range and region
 * fields that the map model APIElectrombileBO lacks, and shares the sysCode, typeId and
 * electricity keys with that model. Fields stay null when their keys are absent.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The bike of a trip or a reservation.
 */
@ApiModel(description = "")
public class ElectrombileBO {

  @SerializedName("sysCode")
  private String sysCode = null;
  @SerializedName("typeId")
  private Long typeId = null;
  @SerializedName("electricity")
  private Integer electricity = null;
  /**
   * Integer, so a fractional voltage in the JSON fails to parse, unlike the Float in
   * ElectrombileStatusVO.
   */
  @SerializedName("voltage")
  private Integer voltage = null;
  /**
   * Double, so both whole and fractional numbers parse. It is null when absent.
   */
  @SerializedName("rechargeMileage")
  private Double rechargeMileage = null;
  @SerializedName("regionName")
  private String regionName = null;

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
  public Integer getElectricity() {
    return electricity;
  }
  public void setElectricity(Integer electricity) {
    this.electricity = electricity;
  }

  @ApiModelProperty(value = "")
  public Integer getVoltage() {
    return voltage;
  }
  public void setVoltage(Integer voltage) {
    this.voltage = voltage;
  }

  @ApiModelProperty(value = "")
  public Double getRechargeMileage() {
    return rechargeMileage;
  }
  public void setRechargeMileage(Double rechargeMileage) {
    this.rechargeMileage = rechargeMileage;
  }

  @ApiModelProperty(value = "")
  public String getRegionName() {
    return regionName;
  }
  public void setRegionName(String regionName) {
    this.regionName = regionName;
  }
}
