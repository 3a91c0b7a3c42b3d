/*
 * Defines a Gson and Swagger data model describing one umbrella distribution record: the umbrella,
 * the machine that handed it out with its location, the agent and its location, contact and
 * repairer names, and two timestamps. Each of the twenty fields starts null and is filled through
 * its setter or by Gson, which reads and writes the JSON key given in @SerializedName. Nothing is
 * checked on the way in, so any field may be null or hold any value. equals, hashCode and toString
 * all cover every field, so two records match only when all twenty values match.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

@ApiModel(description = "")public class APIUmbrellaDistributeBO  {
  
  @SerializedName("agentId")
  private Long agentId = null;
  @SerializedName("agentLocationAddress")
  private String agentLocationAddress = null;
  @SerializedName("agentLocationDesc")
  private String agentLocationDesc = null;
  /**
   * Agent latitude and longitude are boxed Doubles that may be null; the setters store whatever
   * they are given, so no range such as -90 to 90 is enforced here.
   */
  @SerializedName("agentLocationLat")
  private Double agentLocationLat = null;
  @SerializedName("agentLocationLon")
  private Double agentLocationLon = null;
  @SerializedName("agentName")
  private String agentName = null;
  @SerializedName("contactMobile")
  private String contactMobile = null;
  @SerializedName("contactName")
  private String contactName = null;
  /**
   * Date is mutable, and the getter and setter pass the same object through rather than a new one,
   * so a caller that changes the Date also changes this record.
   */
  @SerializedName("createTime")
  private Date createTime = null;
  @SerializedName("distributeMachineCode")
  private String distributeMachineCode = null;
  @SerializedName("distributeMachineId")
  private Long distributeMachineId = null;
  /**
   * Held as a plain String; no list of allowed distribution types is checked, and any text,
   * including an empty string, is stored as given.
   */
  @SerializedName("distributeType")
  private String distributeType = null;
  @SerializedName("machineLocationAddress")
  private String machineLocationAddress = null;
  @SerializedName("machineLocationDesc")
  private String machineLocationDesc = null;
  /**
   * The machine coordinates form a second pair, separate from the agent pair above; equals
   * compares each of the four values on its own, so swapping agent and machine positions makes two
   * records unequal.
   */
  @SerializedName("machineLocationLat")
  private Double machineLocationLat = null;
  @SerializedName("machineLocationLon")
  private Double machineLocationLon = null;
  @SerializedName("receiveTime")
  private Date receiveTime = null;
  @SerializedName("repairerName")
  private String repairerName = null;
  @SerializedName("umbrellaCode")
  private String umbrellaCode = null;
  @SerializedName("umbrellaId")
  private Long umbrellaId = null;

  
  @ApiModelProperty(value = "")
  public Long getAgentId() {
    return agentId;
  }
  public void setAgentId(Long agentId) {
    this.agentId = agentId;
  }

  
  @ApiModelProperty(value = "")
  public String getAgentLocationAddress() {
    return agentLocationAddress;
  }
  public void setAgentLocationAddress(String agentLocationAddress) {
    this.agentLocationAddress = agentLocationAddress;
  }

  
  @ApiModelProperty(value = "")
  public String getAgentLocationDesc() {
    return agentLocationDesc;
  }
  public void setAgentLocationDesc(String agentLocationDesc) {
    this.agentLocationDesc = agentLocationDesc;
  }

  
  @ApiModelProperty(value = "")
  public Double getAgentLocationLat() {
    return agentLocationLat;
  }
  public void setAgentLocationLat(Double agentLocationLat) {
    this.agentLocationLat = agentLocationLat;
  }

  
  @ApiModelProperty(value = "")
  public Double getAgentLocationLon() {
    return agentLocationLon;
  }
  public void setAgentLocationLon(Double agentLocationLon) {
    this.agentLocationLon = agentLocationLon;
  }

  
  @ApiModelProperty(value = "")
  public String getAgentName() {
    return agentName;
  }
  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  
  @ApiModelProperty(value = "")
  public String getContactMobile() {
    return contactMobile;
  }
  public void setContactMobile(String contactMobile) {
    this.contactMobile = contactMobile;
  }

  
  @ApiModelProperty(value = "")
  public String getContactName() {
    return contactName;
  }
  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  
  /**
   * Returns the stored Date itself, so later changes through this reference alter the hashCode of
   * this record too, which matters if it sits in a HashSet or serves as a HashMap key.
   */
  @ApiModelProperty(value = "")
  public Date getCreateTime() {
    return createTime;
  }
  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  
  @ApiModelProperty(value = "")
  public String getDistributeMachineCode() {
    return distributeMachineCode;
  }
  public void setDistributeMachineCode(String distributeMachineCode) {
    this.distributeMachineCode = distributeMachineCode;
  }

  
  @ApiModelProperty(value = "")
  public Long getDistributeMachineId() {
    return distributeMachineId;
  }
  public void setDistributeMachineId(Long distributeMachineId) {
    this.distributeMachineId = distributeMachineId;
  }

  
  @ApiModelProperty(value = "")
  public String getDistributeType() {
    return distributeType;
  }
  public void setDistributeType(String distributeType) {
    this.distributeType = distributeType;
  }

  
  @ApiModelProperty(value = "")
  public String getMachineLocationAddress() {
    return machineLocationAddress;
  }
  public void setMachineLocationAddress(String machineLocationAddress) {
    this.machineLocationAddress = machineLocationAddress;
  }

  
  @ApiModelProperty(value = "")
  public String getMachineLocationDesc() {
    return machineLocationDesc;
  }
  public void setMachineLocationDesc(String machineLocationDesc) {
    this.machineLocationDesc = machineLocationDesc;
  }

  
  @ApiModelProperty(value = "")
  public Double getMachineLocationLat() {
    return machineLocationLat;
  }
  public void setMachineLocationLat(Double machineLocationLat) {
    this.machineLocationLat = machineLocationLat;
  }

  
  @ApiModelProperty(value = "")
  public Double getMachineLocationLon() {
    return machineLocationLon;
  }
  public void setMachineLocationLon(Double machineLocationLon) {
    this.machineLocationLon = machineLocationLon;
  }

  
  /**
   * 接收时间
   **/
  @ApiModelProperty(value = "接收时间")
  public Date getReceiveTime() {
    return receiveTime;
  }
  /**
   * Stores the caller's Date reference directly; passing null clears the receive time, and equals
   * then only matches a record whose receive time is also null.
   */
  public void setReceiveTime(Date receiveTime) {
    this.receiveTime = receiveTime;
  }

  
  @ApiModelProperty(value = "")
  public String getRepairerName() {
    return repairerName;
  }
  public void setRepairerName(String repairerName) {
    this.repairerName = repairerName;
  }

  
  @ApiModelProperty(value = "")
  public String getUmbrellaCode() {
    return umbrellaCode;
  }
  public void setUmbrellaCode(String umbrellaCode) {
    this.umbrellaCode = umbrellaCode;
  }

  
  @ApiModelProperty(value = "")
  public Long getUmbrellaId() {
    return umbrellaId;
  }
  public void setUmbrellaId(Long umbrellaId) {
    this.umbrellaId = umbrellaId;
  }
  

  /**
   * Equality is by value over all twenty fields, so two separately built records with the same
   * data are equal even though they are different objects.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIUmbrellaDistributeBO apIUmbrellaDistributeBO = (APIUmbrellaDistributeBO) o;
    // Objects.equals is null-safe: two nulls count as equal, and null against a value does not.
    // For the Double coordinates it calls Double.equals, so two NaN values are equal, while 0.0
    // and -0.0 are not.
    return Objects.equals(agentId, apIUmbrellaDistributeBO.agentId) &&
        Objects.equals(agentLocationAddress, apIUmbrellaDistributeBO.agentLocationAddress) &&
        Objects.equals(agentLocationDesc, apIUmbrellaDistributeBO.agentLocationDesc) &&
        Objects.equals(agentLocationLat, apIUmbrellaDistributeBO.agentLocationLat) &&
        Objects.equals(agentLocationLon, apIUmbrellaDistributeBO.agentLocationLon) &&
        Objects.equals(agentName, apIUmbrellaDistributeBO.agentName) &&
        Objects.equals(contactMobile, apIUmbrellaDistributeBO.contactMobile) &&
        Objects.equals(contactName, apIUmbrellaDistributeBO.contactName) &&
        Objects.equals(createTime, apIUmbrellaDistributeBO.createTime) &&
        Objects.equals(distributeMachineCode, apIUmbrellaDistributeBO.distributeMachineCode) &&
        Objects.equals(distributeMachineId, apIUmbrellaDistributeBO.distributeMachineId) &&
        Objects.equals(distributeType, apIUmbrellaDistributeBO.distributeType) &&
        Objects.equals(machineLocationAddress, apIUmbrellaDistributeBO.machineLocationAddress) &&
        Objects.equals(machineLocationDesc, apIUmbrellaDistributeBO.machineLocationDesc) &&
        Objects.equals(machineLocationLat, apIUmbrellaDistributeBO.machineLocationLat) &&
        Objects.equals(machineLocationLon, apIUmbrellaDistributeBO.machineLocationLon) &&
        Objects.equals(receiveTime, apIUmbrellaDistributeBO.receiveTime) &&
        Objects.equals(repairerName, apIUmbrellaDistributeBO.repairerName) &&
        Objects.equals(umbrellaCode, apIUmbrellaDistributeBO.umbrellaCode) &&
        Objects.equals(umbrellaId, apIUmbrellaDistributeBO.umbrellaId);
  }
  @Override
  public int hashCode() {
    // Uses the same twenty fields as equals, so equal records always give equal hash codes.
    // Objects.hash starts at 1 and, for each field, multiplies by 31 and adds that field's hash,
    // with null adding 0; with twenty fields the int arithmetic overflows and wraps silently,
    // which is expected.
    return Objects.hash(agentId, agentLocationAddress, agentLocationDesc, agentLocationLat, agentLocationLon, agentName, contactMobile, contactName, createTime, distributeMachineCode, distributeMachineId, distributeType, machineLocationAddress, machineLocationDesc, machineLocationLat, machineLocationLon, receiveTime, repairerName, umbrellaCode, umbrellaId);
  }
  @Override
  public String toString()  {
    // Builds a multi-line text with one "name: value" line per field, in declaration order,
    // wrapped in "class APIUmbrellaDistributeBO {" and "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class APIUmbrellaDistributeBO {\n");
    
    sb.append("    agentId: ").append(toIndentedString(agentId)).append("\n");
    sb.append("    agentLocationAddress: ").append(toIndentedString(agentLocationAddress)).append("\n");
    sb.append("    agentLocationDesc: ").append(toIndentedString(agentLocationDesc)).append("\n");
    sb.append("    agentLocationLat: ").append(toIndentedString(agentLocationLat)).append("\n");
    sb.append("    agentLocationLon: ").append(toIndentedString(agentLocationLon)).append("\n");
    sb.append("    agentName: ").append(toIndentedString(agentName)).append("\n");
    sb.append("    contactMobile: ").append(toIndentedString(contactMobile)).append("\n");
    sb.append("    contactName: ").append(toIndentedString(contactName)).append("\n");
    // Date values print through Date.toString, which uses the JVM's default time zone, so the same
    // record can print differently on machines with different zone settings.
    sb.append("    createTime: ").append(toIndentedString(createTime)).append("\n");
    sb.append("    distributeMachineCode: ").append(toIndentedString(distributeMachineCode)).append("\n");
    sb.append("    distributeMachineId: ").append(toIndentedString(distributeMachineId)).append("\n");
    sb.append("    distributeType: ").append(toIndentedString(distributeType)).append("\n");
    sb.append("    machineLocationAddress: ").append(toIndentedString(machineLocationAddress)).append("\n");
    sb.append("    machineLocationDesc: ").append(toIndentedString(machineLocationDesc)).append("\n");
    sb.append("    machineLocationLat: ").append(toIndentedString(machineLocationLat)).append("\n");
    sb.append("    machineLocationLon: ").append(toIndentedString(machineLocationLon)).append("\n");
    sb.append("    receiveTime: ").append(toIndentedString(receiveTime)).append("\n");
    sb.append("    repairerName: ").append(toIndentedString(repairerName)).append("\n");
    sb.append("    umbrellaCode: ").append(toIndentedString(umbrellaCode)).append("\n");
    sb.append("    umbrellaId: ").append(toIndentedString(umbrellaId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of causing a NullPointerException in
    // o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so nested multi-line values line up under
    // their field name; for example "a\nb" becomes "a\n    b". A value without a newline comes
    // back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
