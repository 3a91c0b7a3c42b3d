/*
 * Defines a Gson and Swagger model of a user's bank card, holding account number, account holder
 * name, bank, creation time and id, with value-based equals and hashCode over all five fields and
 * a multi-line toString for logs.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

@ApiModel(description = "")public class APIUserBankCardBO  {
  
  /**
   * Serialized under the JSON key "account"; all five fields start null, and their setters accept
   * any value, including null.
   */
  @SerializedName("account")
  private String account = null;
  @SerializedName("accountUserName")
  private String accountUserName = null;
  @SerializedName("bank")
  private String bank = null;
  @SerializedName("createTime")
  private Date createTime = null;
  @SerializedName("id")
  private Long id = null;

  
  @ApiModelProperty(value = "")
  public String getAccount() {
    return account;
  }
  public void setAccount(String account) {
    this.account = account;
  }

  
  @ApiModelProperty(value = "")
  public String getAccountUserName() {
    return accountUserName;
  }
  public void setAccountUserName(String accountUserName) {
    this.accountUserName = accountUserName;
  }

  
  @ApiModelProperty(value = "")
  public String getBank() {
    return bank;
  }
  public void setBank(String bank) {
    this.bank = bank;
  }

  
  @ApiModelProperty(value = "")
  public Date getCreateTime() {
    return createTime;
  }
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  
  @ApiModelProperty(value = "")
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }
  

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast is safe because the getClass check above has already rejected null and objects of
    // any other class, subclasses included.
    APIUserBankCardBO apIUserBankCardBO = (APIUserBankCardBO) o;
    return Objects.equals(account, apIUserBankCardBO.account) &&
        Objects.equals(accountUserName, apIUserBankCardBO.accountUserName) &&
        Objects.equals(bank, apIUserBankCardBO.bank) &&
        Objects.equals(createTime, apIUserBankCardBO.createTime) &&
        Objects.equals(id, apIUserBankCardBO.id);
  }
  @Override
  public int hashCode() {
    // With every field null, Objects.hash gives 1 multiplied by 31 five times, which is 28629151,
    // so empty cards all share that hash but still compare equal only to each other.
    return Objects.hash(account, accountUserName, bank, createTime, id);
  }
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIUserBankCardBO {\n");
    
    sb.append("    account: ").append(toIndentedString(account)).append("\n");
    sb.append("    accountUserName: ").append(toIndentedString(accountUserName)).append("\n");
    sb.append("    bank: ").append(toIndentedString(bank)).append("\n");
    sb.append("    createTime: ").append(toIndentedString(createTime)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null prints as "null", and multi-line values get four spaces after each newline, so "x\ny"
    // becomes "x\n    y".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
