/*
 * Gson-mapped type record holding an id, a type name, charge-rule text, an electricity value and a
 * voltage value. Each field is bound by @SerializedName to a JSON key of the same name. All fields
 * are boxed and default to null, so a missing key yields null from the getter.
 */
package com.solbevex.radishsaas.elebike.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

public class ElectrombileTypeData extends BaseBean {

  @SerializedName("chargeRuleDesc")
  private String chargeRuleDesc = null;

  /**
   * Integer rather than int, so an absent value stays null instead of 0. Unboxing it without a
   * check throws NullPointerException.
   */
  @SerializedName("electricity")
  private Integer electricity = null;

  @SerializedName("id")
  private Long id = null;

  @SerializedName("typeName")
  private String typeName = null;

  @SerializedName("voltage")
  private Integer voltage = null;

    public String getChargeRuleDesc() {
        return chargeRuleDesc;
    }

    public void setChargeRuleDesc(String chargeRuleDesc) {
        this.chargeRuleDesc = chargeRuleDesc;
    }

    public Integer getElectricity() {
        return electricity;
    }

    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getVoltage() {
        return voltage;
    }

    public void setVoltage(Integer voltage) {
        this.voltage = voltage;
    }
}
