/*
 * Gson-mapped record of one charge rule: a description, an id, a unit length in minutes and a unit
 * price. Each field is a boxed type that starts as null, so any key absent from the JSON leaves
 * its getter returning null.
 */
package com.solbevex.radishsaas.elebike.bean;

import com.google.gson.annotations.SerializedName;
import com.solbevex.radishsaas.api.BaseBean;

public class ElePriceBean extends BaseBean {
  @SerializedName("chargeRuleDesc")
  private String chargeRuleDesc = null;

  @SerializedName("id")
  private Long id = null;

  @SerializedName("unitMinute")
  private Integer unitMinute = null;

  /**
   * Unboxing a null value here into a primitive double throws NullPointerException.
   */
  @SerializedName("unitPrice")
  private Double unitPrice = null;

    public String getChargeRuleDesc() {
        return chargeRuleDesc;
    }

    public void setChargeRuleDesc(String chargeRuleDesc) {
        this.chargeRuleDesc = chargeRuleDesc;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getUnitMinute() {
        return unitMinute;
    }

    public void setUnitMinute(Integer unitMinute) {
        this.unitMinute = unitMinute;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
