/*
 * Defines a Gson and Swagger model of one cash withdrawal request: amount and balance, payee
 * account, bank and name, serial number, status, the admin who handled it and timestamps for
 * creation, check and transfer. All sixteen fields start null and are set through setters or by
 * Gson using the @SerializedName keys, with no validation. equals and hashCode compare every
 * field, so a request whose status or check time changes no longer equals its earlier copy.
 * toString prints one line per field for logging.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

@ApiModel(description = "")public class APIUserMoneyCashBO  {
  
  /**
   * Balance and amount are binary Doubles, so a value such as 0.1 is held only approximately, and
   * equals compares exact Double values, not values rounded to cents.
   */
  @SerializedName("balance")
  private Double balance = null;
  @SerializedName("cashAccount")
  private String cashAccount = null;
  @SerializedName("cashAdminId")
  private Long cashAdminId = null;
  @SerializedName("cashAdminInfo")
  private String cashAdminInfo = null;
  @SerializedName("cashAmount")
  private Double cashAmount = null;
  @SerializedName("cashBank")
  private String cashBank = null;
  @SerializedName("cashInfo")
  private String cashInfo = null;
  @SerializedName("cashPaymentType")
  private String cashPaymentType = null;
  @SerializedName("cashSn")
  private String cashSn = null;
  /**
   * The status codes listed on the getter are held as text, so equality and any comparison are by
   * string: "3" and "03" are different values, and no setter rejects codes outside 1 to 4.
   */
  @SerializedName("cashStatus")
  private String cashStatus = null;
  @SerializedName("cashUserId")
  private Long cashUserId = null;
  @SerializedName("cashUserName")
  private String cashUserName = null;
  /**
   * checkTime and transTime are mutable Date objects passed through by reference, and each may
   * stay null while the request has not reached that step.
   */
  @SerializedName("checkTime")
  private Date checkTime = null;
  @SerializedName("createTime")
  private Date createTime = null;
  @SerializedName("loginName")
  private String loginName = null;
  @SerializedName("transTime")
  private Date transTime = null;

  
  /**
   * 余额
   **/
  @ApiModelProperty(value = "余额")
  public Double getBalance() {
    return balance;
  }
  public void setBalance(Double balance) {
    this.balance = balance;
  }

  
  /**
   * 收款账号
   **/
  @ApiModelProperty(value = "收款账号")
  public String getCashAccount() {
    return cashAccount;
  }
  public void setCashAccount(String cashAccount) {
    this.cashAccount = cashAccount;
  }

  
  @ApiModelProperty(value = "")
  public Long getCashAdminId() {
    return cashAdminId;
  }
  public void setCashAdminId(Long cashAdminId) {
    this.cashAdminId = cashAdminId;
  }

  
  /**
   * 请求处理备注
   **/
  @ApiModelProperty(value = "请求处理备注")
  public String getCashAdminInfo() {
    return cashAdminInfo;
  }
  public void setCashAdminInfo(String cashAdminInfo) {
    this.cashAdminInfo = cashAdminInfo;
  }

  
  /**
   * 提现金额
   **/
  @ApiModelProperty(value = "提现金额")
  public Double getCashAmount() {
    return cashAmount;
  }
  public void setCashAmount(Double cashAmount) {
    this.cashAmount = cashAmount;
  }

  
  /**
   * 收款银行
   **/
  @ApiModelProperty(value = "收款银行")
  public String getCashBank() {
    return cashBank;
  }
  public void setCashBank(String cashBank) {
    this.cashBank = cashBank;
  }

  
  /**
   * 提现备注
   **/
  @ApiModelProperty(value = "提现备注")
  public String getCashInfo() {
    return cashInfo;
  }
  public void setCashInfo(String cashInfo) {
    this.cashInfo = cashInfo;
  }

  
  @ApiModelProperty(value = "")
  public String getCashPaymentType() {
    return cashPaymentType;
  }
  public void setCashPaymentType(String cashPaymentType) {
    this.cashPaymentType = cashPaymentType;
  }

  
  /**
   * 提现编号
   **/
  @ApiModelProperty(value = "提现编号")
  public String getCashSn() {
    return cashSn;
  }
  public void setCashSn(String cashSn) {
    this.cashSn = cashSn;
  }

  
  /**
   * 收款支付状态，1为未审核，2为等待支付，3为支付完成，4为审核失败
   **/
  @ApiModelProperty(value = "收款支付状态，1为未审核，2为等待支付，3为支付完成，4为审核失败")
  public String getCashStatus() {
    return cashStatus;
  }
  /**
   * Stores the given status text as is; nothing here enforces an order of transitions between the
   * status codes.
   */
  public void setCashStatus(String cashStatus) {
    this.cashStatus = cashStatus;
  }

  
  @ApiModelProperty(value = "")
  public Long getCashUserId() {
    return cashUserId;
  }
  public void setCashUserId(Long cashUserId) {
    this.cashUserId = cashUserId;
  }

  
  /**
   * 收款人姓名
   **/
  @ApiModelProperty(value = "收款人姓名")
  public String getCashUserName() {
    return cashUserName;
  }
  public void setCashUserName(String cashUserName) {
    this.cashUserName = cashUserName;
  }

  
  @ApiModelProperty(value = "")
  public Date getCheckTime() {
    return checkTime;
  }
  public void setCheckTime(Date checkTime) {
    this.checkTime = checkTime;
  }

  
  @ApiModelProperty(value = "")
  public Date getCreateTime() {
    return createTime;
  }
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  
  @ApiModelProperty(value = "")
  public String getLoginName() {
    return loginName;
  }
  public void setLoginName(String loginName) {
    this.loginName = loginName;
  }

  
  /**
   * 转账时间
   **/
  @ApiModelProperty(value = "转账时间")
  public Date getTransTime() {
    return transTime;
  }
  public void setTransTime(Date transTime) {
    this.transTime = transTime;
  }
  

  /**
   * Two requests are equal only when all sixteen fields match, with null matching only null; a
   * subclass instance is never equal because of the getClass check below.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIUserMoneyCashBO apIUserMoneyCashBO = (APIUserMoneyCashBO) o;
    // Double fields go through Double.equals, so 100.0 equals 100.0 but 0.0 differs from -0.0, and
    // NaN equals NaN.
    return Objects.equals(balance, apIUserMoneyCashBO.balance) &&
        Objects.equals(cashAccount, apIUserMoneyCashBO.cashAccount) &&
        Objects.equals(cashAdminId, apIUserMoneyCashBO.cashAdminId) &&
        Objects.equals(cashAdminInfo, apIUserMoneyCashBO.cashAdminInfo) &&
        Objects.equals(cashAmount, apIUserMoneyCashBO.cashAmount) &&
        Objects.equals(cashBank, apIUserMoneyCashBO.cashBank) &&
        Objects.equals(cashInfo, apIUserMoneyCashBO.cashInfo) &&
        Objects.equals(cashPaymentType, apIUserMoneyCashBO.cashPaymentType) &&
        Objects.equals(cashSn, apIUserMoneyCashBO.cashSn) &&
        Objects.equals(cashStatus, apIUserMoneyCashBO.cashStatus) &&
        Objects.equals(cashUserId, apIUserMoneyCashBO.cashUserId) &&
        Objects.equals(cashUserName, apIUserMoneyCashBO.cashUserName) &&
        Objects.equals(checkTime, apIUserMoneyCashBO.checkTime) &&
        Objects.equals(createTime, apIUserMoneyCashBO.createTime) &&
        Objects.equals(loginName, apIUserMoneyCashBO.loginName) &&
        Objects.equals(transTime, apIUserMoneyCashBO.transTime);
  }
  @Override
  public int hashCode() {
    // Hashes the same sixteen fields that equals compares, keeping equal requests on equal hash
    // codes; the 31-based sum overflows int and wraps, which is expected.
    return Objects.hash(balance, cashAccount, cashAdminId, cashAdminInfo, cashAmount, cashBank, cashInfo, cashPaymentType, cashSn, cashStatus, cashUserId, cashUserName, checkTime, createTime, loginName, transTime);
  }
  @Override
  public String toString()  {
    // Prints the fields in declaration order as "name: value" lines between "class
    // APIUserMoneyCashBO {" and "}"; the account, name and amount fields appear in full.
    StringBuilder sb = new StringBuilder();
    sb.append("class APIUserMoneyCashBO {\n");
    
    sb.append("    balance: ").append(toIndentedString(balance)).append("\n");
    sb.append("    cashAccount: ").append(toIndentedString(cashAccount)).append("\n");
    sb.append("    cashAdminId: ").append(toIndentedString(cashAdminId)).append("\n");
    sb.append("    cashAdminInfo: ").append(toIndentedString(cashAdminInfo)).append("\n");
    sb.append("    cashAmount: ").append(toIndentedString(cashAmount)).append("\n");
    sb.append("    cashBank: ").append(toIndentedString(cashBank)).append("\n");
    sb.append("    cashInfo: ").append(toIndentedString(cashInfo)).append("\n");
    sb.append("    cashPaymentType: ").append(toIndentedString(cashPaymentType)).append("\n");
    sb.append("    cashSn: ").append(toIndentedString(cashSn)).append("\n");
    sb.append("    cashStatus: ").append(toIndentedString(cashStatus)).append("\n");
    sb.append("    cashUserId: ").append(toIndentedString(cashUserId)).append("\n");
    sb.append("    cashUserName: ").append(toIndentedString(cashUserName)).append("\n");
    sb.append("    checkTime: ").append(toIndentedString(checkTime)).append("\n");
    sb.append("    createTime: ").append(toIndentedString(createTime)).append("\n");
    sb.append("    loginName: ").append(toIndentedString(loginName)).append("\n");
    sb.append("    transTime: ").append(toIndentedString(transTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the literal text "null", so unset and empty values stay
    // distinguishable in the output.
    if (o == null) {
      return "null";
    }
    // Every newline in a value is followed by four spaces, so "a\nb" prints as "a\n    b" and
    // stays indented under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
