/*
 * Gson model of the member's profile as nested in SingleResponseOfMemberBO. Each field maps to its
 * SerializedName key and stays null when the key is absent.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The member's profile.
 */
@ApiModel(description = "")
public class MemberBO {

  @SerializedName("mobile")
  private String mobile = null;
  @SerializedName("nickname")
  private String nickname = null;
  /**
   * Double, so sums such as 0.1 + 0.2 can carry extra digits. Utils.wait2wei rounds such values to
   * two places.
   */
  @SerializedName("balance")
  private Double balance = null;
  @SerializedName("sendBalance")
  private Double sendBalance = null;
  /**
   * The JSON key is vip while the accessors are getVIP and setVIP. Gson reads the field directly,
   * so the accessor names do not affect parsing. Comparing with Boolean.TRUE avoids unboxing a
   * null.
   */
  @SerializedName("vip")
  private Boolean vip = null;

  @ApiModelProperty(value = "")
  public String getMobile() {
    return mobile;
  }
  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  @ApiModelProperty(value = "")
  public String getNickname() {
    return nickname;
  }
  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  @ApiModelProperty(value = "")
  public Double getBalance() {
    return balance;
  }
  public void setBalance(Double balance) {
    this.balance = balance;
  }

  @ApiModelProperty(value = "")
  public Double getSendBalance() {
    return sendBalance;
  }
  public void setSendBalance(Double sendBalance) {
    this.sendBalance = sendBalance;
  }

  @ApiModelProperty(value = "")
  public Boolean getVIP() {
    return vip;
  }
  public void setVIP(Boolean vip) {
    this.vip = vip;
  }
}
