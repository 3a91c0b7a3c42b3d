/*
 * Gson model of one entry in the bike-type list. All fields map by their SerializedName keys and
 * stay null when the server leaves them out.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * A bike type and its charge rule.
 */
@ApiModel(description = "")
public class APIElectrombileTypeBO {

  @SerializedName("id")
  private Long id = null;
  @SerializedName("typeName")
  private String typeName = null;
  @SerializedName("chargeRuleDesc")
  private String chargeRuleDesc = null;
  @SerializedName("electricity")
  private Integer electricity = null;
  /**
   * Integer here but Float in ElectrombileStatusVO, so a fractional value such as 48.5 in this
   * answer makes Gson fail to parse it.
   */
  @SerializedName("voltage")
  private Integer voltage = null;

  @ApiModelProperty(value = "")
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty(value = "")
  public String getTypeName() {
    return typeName;
  }
  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  @ApiModelProperty(value = "")
  public String getChargeRuleDesc() {
    return chargeRuleDesc;
  }
  public void setChargeRuleDesc(String chargeRuleDesc) {
    this.chargeRuleDesc = chargeRuleDesc;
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
}
