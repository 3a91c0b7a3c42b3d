/*
 * Holds one work-order record as a plain data carrier. Gson reads and writes its private fields
 * under the JSON keys named in each @SerializedName, and Swagger builds API documentation from the
 * @ApiModel and @ApiModelProperty annotations. Each of the thirty-six fields has a getter and a
 * setter that return or store the value exactly as given, with no checks or conversions. equals
 * and hashCode both cover the same thirty-six fields, so two objects of this exact class match
 * only when every field matches. toString prints every field on its own line through
 * toIndentedString; there are no static fields and no call order to follow.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The class is mutable and unsynchronized, and it relies on the implicit no-argument constructor,
 * which leaves every field at the initial value shown below until a setter or Gson assigns it.
 */
@ApiModel(description = "")
public class APIOrderWorkBO {


    @SerializedName("agentLocationAddress")
    private String agentLocationAddress = null;
    @SerializedName("agentLocationDesc")
    private String agentLocationDesc = null;
    /**
     * Coordinates are boxed Double, so a value that was never set stays null instead of 0.0, and
     * unboxing one into a double without a null check throws NullPointerException.
     */
    @SerializedName("agentLocationLat")
    private Double agentLocationLat = null;
    @SerializedName("agentLocationLon")
    private Double agentLocationLon = null;
    @SerializedName("agentName")
    private String agentName = null;
    @SerializedName("agentPhone")
    private String agentPhone = null;
    @SerializedName("beginLat")
    private Double beginLat = null;
    @SerializedName("beginLon")
    private Double beginLon = null;
    @SerializedName("beginPlace")
    private String beginPlace = null;
    /**
     * The time fields are java.util.Date, which is mutable; because getters return the stored
     * instance itself, calling a setter method such as setTime on the returned Date changes this
     * object and its hashCode.
     */
    @SerializedName("beginTime")
    private Date beginTime = null;
    /**
     * completeStatus, repairerStatus and status hold bare Integer codes; nothing in this class
     * checks them against the codes listed in the getter docs, so any integer or null is stored as
     * given.
     */
    @SerializedName("completeStatus")
    private Integer completeStatus = null;
    @SerializedName("createTime")
    private Date createTime = null;
    /**
     * dealImgs and faultImgs start as empty ArrayLists, so an object made by the no-argument
     * constructor, including one Gson fills from JSON that lacks these keys, returns an empty list
     * rather than null; a setter call with null still replaces the list with null.
     */
    @SerializedName("dealImgs")
    private List<String> dealImgs = new ArrayList<>();
    @SerializedName("dealRemark")
    private String dealRemark = null;
    @SerializedName("faultImgs")
    private List<String> faultImgs = new ArrayList<>();
    @SerializedName("finishLat")
    private Double finishLat = null;
    @SerializedName("finishLon")
    private Double finishLon = null;
    @SerializedName("finishPlace")
    private String finishPlace = null;
    @SerializedName("finishTime")
    private Date finishTime = null;
    @SerializedName("launchTime")
    private Date launchTime = null;
    @SerializedName("machineCode")
    private String machineCode = null;
    @SerializedName("machineLocationDesc")
    private String machineLocationDesc = null;
    @SerializedName("machineLocationDetails")
    private String machineLocationDetails = null;
    @SerializedName("machineLocationLon")
    private Double machineLocationLon = null;
    /**
     * This key is spelled machineLocationlat with a lower-case l, unlike machineLocationLon, and
     * Gson matches keys by exact spelling and case, so input must use this form or the field stays
     * null.
     */
    @SerializedName("machineLocationlat")
    private Double machineLocationlat = null;
    @SerializedName("orderCode")
    private String orderCode = null;
    @SerializedName("rejectTime")
    private Date rejectTime = null;
    /**
     * repairerId is a boxed Long, so an unset id reads as null rather than 0, and comparing two
     * ids with == compares references, not values.
     */
    @SerializedName("repairerId")
    private Long repairerId = null;
    @SerializedName("repairerJoinTime")
    private Date repairerJoinTime = null;
    @SerializedName("repairerStatus")
    private Integer repairerStatus = null;
    @SerializedName("status")
    private Integer status = null;
    /**
     * typeGroup, typeId and typeName are free-form Strings; no allowed set of values is enforced
     * here, so any string or null passes through unchanged.
     */
    @SerializedName("typeGroup")
    private String typeGroup = null;
    @SerializedName("typeId")
    private String typeId = null;
    @SerializedName("typeName")
    private String typeName = null;
    @SerializedName("updateTime")
    private Date updateTime = null;
    @SerializedName("workDesc")
    private String workDesc = null;

    /**
     * 
     * @return agentLocationAddress
     **/
    @ApiModelProperty(value = "")
    public String getAgentLocationAddress() {
        // Returns the field as stored, with no default substituted, so callers see null until the
        // setter or Gson has assigned a value.
        return agentLocationAddress;
    }

    /**
     * Like every setter in this class, it accepts null and performs no trimming or validation, so
     * the caller decides what the stored value means.
     */
    public void setAgentLocationAddress(String agentLocationAddress) {
        this.agentLocationAddress = agentLocationAddress;
    }

    /**
     * 
     * @return agentLocationDesc
     **/
    @ApiModelProperty(value = "")
    public String getAgentLocationDesc() {
        return agentLocationDesc;
    }

    public void setAgentLocationDesc(String agentLocationDesc) {
        this.agentLocationDesc = agentLocationDesc;
    }

    /**
     * 
     * @return agentLocationLat
     **/
    @ApiModelProperty(value = "")
    public Double getAgentLocationLat() {
        return agentLocationLat;
    }

    public void setAgentLocationLat(Double agentLocationLat) {
        this.agentLocationLat = agentLocationLat;
    }

    /**
     * 
     * @return agentLocationLon
     **/
    @ApiModelProperty(value = "")
    public Double getAgentLocationLon() {
        return agentLocationLon;
    }

    public void setAgentLocationLon(Double agentLocationLon) {
        this.agentLocationLon = agentLocationLon;
    }

    /**
     * 
     * @return agentName
     **/
    @ApiModelProperty(value = "")
    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * 
     * @return agentPhone
     **/
    @ApiModelProperty(value = "")
    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    /**
     * 
     * @return beginLat
     **/
    @ApiModelProperty(value = "")
    public Double getBeginLat() {
        return beginLat;
    }

    public void setBeginLat(Double beginLat) {
        this.beginLat = beginLat;
    }

    /**
     * 
     * @return beginLon
     **/
    @ApiModelProperty(value = "")
    public Double getBeginLon() {
        return beginLon;
    }

    public void setBeginLon(Double beginLon) {
        this.beginLon = beginLon;
    }

    /**
     * 接单地点全路径
     * @return beginPlace
     **/
    @ApiModelProperty(value = "接单地点全路径")
    public String getBeginPlace() {
        return beginPlace;
    }

    public void setBeginPlace(String beginPlace) {
        this.beginPlace = beginPlace;
    }

    /**
     * 接单时间
     * @return beginTime
     **/
    @ApiModelProperty(value = "接单时间")
    public Date getBeginTime() {
        return beginTime;
    }

    /**
     * Stores the caller's Date reference itself, so if the caller later changes that Date, this
     * object's time, equals result and hashCode change with it.
     */
    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * 工单完成状态 1,正常完成，2 异常完成
     * @return completeStatus
     **/
    @ApiModelProperty(value = "工单完成状态 1,正常完成，2 异常完成")
    public Integer getCompleteStatus() {
        return completeStatus;
    }

    /**
     * Any Integer is accepted, including codes outside those listed in the getter docs, and null
     * clears the status.
     */
    public void setCompleteStatus(Integer completeStatus) {
        this.completeStatus = completeStatus;
    }

    /**
     * 
     * @return createTime
     **/
    @ApiModelProperty(value = "")
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 
     * @return dealImgs
     **/
    @ApiModelProperty(value = "")
    public List<String> getDealImgs() {
        // Returns the live list, not a copy; adding or removing entries through the returned
        // reference changes this object and therefore its equals and hashCode results.
        return dealImgs;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object then share one list, and
     * passing null replaces the initial empty list with null.
     */
    public void setDealImgs(List<String> dealImgs) {
        this.dealImgs = dealImgs;
    }

    /**
     * 
     * @return dealRemark
     **/
    @ApiModelProperty(value = "")
    public String getDealRemark() {
        return dealRemark;
    }

    public void setDealRemark(String dealRemark) {
        this.dealRemark = dealRemark;
    }

    /**
     * 故障图片列表
     * @return faultImgs
     **/
    @ApiModelProperty(value = "故障图片列表")
    public List<String> getFaultImgs() {
        // Returns the same shared list reference as the field, so a caller iterating it while
        // another caller modifies it can hit ConcurrentModificationException from ArrayList.
        return faultImgs;
    }

    /**
     * Accepts any List implementation, including an unmodifiable one, in which case later attempts
     * to add through getFaultImgs throw UnsupportedOperationException.
     */
    public void setFaultImgs(List<String> faultImgs) {
        this.faultImgs = faultImgs;
    }

    /**
     * 
     * @return finishLat
     **/
    @ApiModelProperty(value = "")
    public Double getFinishLat() {
        return finishLat;
    }

    public void setFinishLat(Double finishLat) {
        this.finishLat = finishLat;
    }

    /**
     * 
     * @return finishLon
     **/
    @ApiModelProperty(value = "")
    public Double getFinishLon() {
        return finishLon;
    }

    public void setFinishLon(Double finishLon) {
        this.finishLon = finishLon;
    }

    /**
     * 
     * @return finishPlace
     **/
    @ApiModelProperty(value = "")
    public String getFinishPlace() {
        return finishPlace;
    }

    public void setFinishPlace(String finishPlace) {
        this.finishPlace = finishPlace;
    }

    /**
     * 完成时间
     * @return finishTime
     **/
    @ApiModelProperty(value = "完成时间")
    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * 发起时间
     * @return launchTime
     **/
    @ApiModelProperty(value = "发起时间")
    public Date getLaunchTime() {
        return launchTime;
    }

    public void setLaunchTime(Date launchTime) {
        this.launchTime = launchTime;
    }

    /**
     * 设备编码
     * @return machineCode
     **/
    @ApiModelProperty(value = "设备编码")
    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    /**
     * 
     * @return machineLocationDesc
     **/
    @ApiModelProperty(value = "")
    public String getMachineLocationDesc() {
        return machineLocationDesc;
    }

    public void setMachineLocationDesc(String machineLocationDesc) {
        this.machineLocationDesc = machineLocationDesc;
    }

    /**
     * 
     * @return machineLocationDetails
     **/
    @ApiModelProperty(value = "")
    public String getMachineLocationDetails() {
        return machineLocationDetails;
    }

    public void setMachineLocationDetails(String machineLocationDetails) {
        this.machineLocationDetails = machineLocationDetails;
    }

    /**
     * 
     * @return machineLocationLon
     **/
    @ApiModelProperty(value = "")
    public Double getMachineLocationLon() {
        return machineLocationLon;
    }

    public void setMachineLocationLon(Double machineLocationLon) {
        this.machineLocationLon = machineLocationLon;
    }

    /**
     * 
     * @return machineLocationlat
     **/
    @ApiModelProperty(value = "")
    public Double getMachineLocationlat() {
        return machineLocationlat;
    }

    /**
     * The accessor names keep the field's lower-case lat, so code and frameworks that derive
     * property names from getters see machineLocationlat, not machineLocationLat.
     */
    public void setMachineLocationlat(Double machineLocationlat) {
        this.machineLocationlat = machineLocationlat;
    }

    /**
     * 
     * @return orderCode
     **/
    @ApiModelProperty(value = "")
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * 拒绝时间
     * @return rejectTime
     **/
    @ApiModelProperty(value = "拒绝时间")
    public Date getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(Date rejectTime) {
        this.rejectTime = rejectTime;
    }

    /**
     * 
     * @return repairerId
     **/
    @ApiModelProperty(value = "")
    public Long getRepairerId() {
        return repairerId;
    }

    public void setRepairerId(Long repairerId) {
        this.repairerId = repairerId;
    }

    /**
     * 维保人加入时间
     * @return repairerJoinTime
     **/
    @ApiModelProperty(value = "维保人加入时间")
    public Date getRepairerJoinTime() {
        return repairerJoinTime;
    }

    public void setRepairerJoinTime(Date repairerJoinTime) {
        this.repairerJoinTime = repairerJoinTime;
    }

    /**
     * 维保状态,10 待处理，20 已拒绝, 30进行中，40已完成
     * @return repairerStatus
     **/
    @ApiModelProperty(value = "维保状态,10 待处理，20 已拒绝, 30进行中，40已完成")
    public Integer getRepairerStatus() {
        return repairerStatus;
    }

    public void setRepairerStatus(Integer repairerStatus) {
        this.repairerStatus = repairerStatus;
    }

    /**
     * 工单状态,10 待处理，30进行中，40已完成
     * @return status
     **/
    @ApiModelProperty(value = "工单状态,10 待处理，30进行中，40已完成")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 故障分组,agent 代理点，machine 机器
     * @return typeGroup
     **/
    @ApiModelProperty(value = "故障分组,agent 代理点，machine 机器")
    public String getTypeGroup() {
        return typeGroup;
    }

    public void setTypeGroup(String typeGroup) {
        this.typeGroup = typeGroup;
    }

    /**
     * 
     * @return typeId
     **/
    @ApiModelProperty(value = "")
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * 故障类似名称
     * @return typeName
     **/
    @ApiModelProperty(value = "故障类似名称")
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * 
     * @return updateTime
     **/
    @ApiModelProperty(value = "")
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 任务描述
     * @return workDesc
     **/
    @ApiModelProperty(value = "任务描述")
    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }


    /**
     * Compares field by field with Objects.equals, which treats two nulls as equal and otherwise
     * calls the field's own equals. Double.equals compares bit patterns, so 0.0 and -0.0 differ
     * while NaN equals NaN; Date.equals compares millisecond times; List.equals compares element
     * by element in order, so a null list and an empty list are not equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // The identity check returns true at once for the same reference, skipping all thirty-six
        // field comparisons.
        if (this == o) {
            return true;
        }
        // Using getClass instead of instanceof means an instance of any subclass never equals an
        // instance of this class, which keeps equals symmetric between them.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        APIOrderWorkBO apiOrderWorkBO = (APIOrderWorkBO) o;
        // The && chain stops at the first field that differs, checking fields in declaration
        // order, so the remaining fields are not compared once a mismatch is found.
        return Objects.equals(this.agentLocationAddress, apiOrderWorkBO.agentLocationAddress) &&
                Objects.equals(this.agentLocationDesc, apiOrderWorkBO.agentLocationDesc) &&
                Objects.equals(this.agentLocationLat, apiOrderWorkBO.agentLocationLat) &&
                Objects.equals(this.agentLocationLon, apiOrderWorkBO.agentLocationLon) &&
                Objects.equals(this.agentName, apiOrderWorkBO.agentName) &&
                Objects.equals(this.agentPhone, apiOrderWorkBO.agentPhone) &&
                Objects.equals(this.beginLat, apiOrderWorkBO.beginLat) &&
                Objects.equals(this.beginLon, apiOrderWorkBO.beginLon) &&
                Objects.equals(this.beginPlace, apiOrderWorkBO.beginPlace) &&
                Objects.equals(this.beginTime, apiOrderWorkBO.beginTime) &&
                Objects.equals(this.completeStatus, apiOrderWorkBO.completeStatus) &&
                Objects.equals(this.createTime, apiOrderWorkBO.createTime) &&
                Objects.equals(this.dealImgs, apiOrderWorkBO.dealImgs) &&
                Objects.equals(this.dealRemark, apiOrderWorkBO.dealRemark) &&
                Objects.equals(this.faultImgs, apiOrderWorkBO.faultImgs) &&
                Objects.equals(this.finishLat, apiOrderWorkBO.finishLat) &&
                Objects.equals(this.finishLon, apiOrderWorkBO.finishLon) &&
                Objects.equals(this.finishPlace, apiOrderWorkBO.finishPlace) &&
                Objects.equals(this.finishTime, apiOrderWorkBO.finishTime) &&
                Objects.equals(this.launchTime, apiOrderWorkBO.launchTime) &&
                Objects.equals(this.machineCode, apiOrderWorkBO.machineCode) &&
                Objects.equals(this.machineLocationDesc, apiOrderWorkBO.machineLocationDesc) &&
                Objects.equals(this.machineLocationDetails, apiOrderWorkBO.machineLocationDetails) &&
                Objects.equals(this.machineLocationLon, apiOrderWorkBO.machineLocationLon) &&
                Objects.equals(this.machineLocationlat, apiOrderWorkBO.machineLocationlat) &&
                Objects.equals(this.orderCode, apiOrderWorkBO.orderCode) &&
                Objects.equals(this.rejectTime, apiOrderWorkBO.rejectTime) &&
                Objects.equals(this.repairerId, apiOrderWorkBO.repairerId) &&
                Objects.equals(this.repairerJoinTime, apiOrderWorkBO.repairerJoinTime) &&
                Objects.equals(this.repairerStatus, apiOrderWorkBO.repairerStatus) &&
                Objects.equals(this.status, apiOrderWorkBO.status) &&
                Objects.equals(this.typeGroup, apiOrderWorkBO.typeGroup) &&
                Objects.equals(this.typeId, apiOrderWorkBO.typeId) &&
                Objects.equals(this.typeName, apiOrderWorkBO.typeName) &&
                Objects.equals(this.updateTime, apiOrderWorkBO.updateTime) &&
                Objects.equals(this.workDesc, apiOrderWorkBO.workDesc);
    }

    /**
     * Objects.hash puts the thirty-six fields into an array and combines them with
     * Arrays.hashCode, starting at 1 and computing 31 * result + element hash for each field, with
     * 0 for a null. It lists the same fields as equals, so equal objects get equal hashes; because
     * every field can change, a setter call or list change after the object is used as a HashMap
     * key or HashSet element changes its hash and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(agentLocationAddress, agentLocationDesc, agentLocationLat, agentLocationLon, agentName, agentPhone, beginLat, beginLon, beginPlace, beginTime, completeStatus, createTime, dealImgs, dealRemark, faultImgs, finishLat, finishLon, finishPlace, finishTime, launchTime, machineCode, machineLocationDesc, machineLocationDetails, machineLocationLon, machineLocationlat, orderCode, rejectTime, repairerId, repairerJoinTime, repairerStatus, status, typeGroup, typeId, typeName, updateTime, workDesc);
    }


    /**
     * Builds a multi-line block: the class name with an opening brace, then one "name: value" line
     * per field in declaration order, each indented four spaces, then a closing brace. The labels
     * are written out by hand, so a field added to the class shows up here only if a line is added
     * for it, just as equals and hashCode need it listed.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For example, with only orderCode set to "A1", the output is the header line, "
        // orderCode: A1" among lines ending in null, the two list lines showing [], and the
        // closing brace.
        sb.append("class APIOrderWorkBO {\n");

        sb.append("    agentLocationAddress: ").append(toIndentedString(agentLocationAddress)).append("\n");
        sb.append("    agentLocationDesc: ").append(toIndentedString(agentLocationDesc)).append("\n");
        sb.append("    agentLocationLat: ").append(toIndentedString(agentLocationLat)).append("\n");
        sb.append("    agentLocationLon: ").append(toIndentedString(agentLocationLon)).append("\n");
        sb.append("    agentName: ").append(toIndentedString(agentName)).append("\n");
        sb.append("    agentPhone: ").append(toIndentedString(agentPhone)).append("\n");
        sb.append("    beginLat: ").append(toIndentedString(beginLat)).append("\n");
        sb.append("    beginLon: ").append(toIndentedString(beginLon)).append("\n");
        sb.append("    beginPlace: ").append(toIndentedString(beginPlace)).append("\n");
        sb.append("    beginTime: ").append(toIndentedString(beginTime)).append("\n");
        sb.append("    completeStatus: ").append(toIndentedString(completeStatus)).append("\n");
        sb.append("    createTime: ").append(toIndentedString(createTime)).append("\n");
        // A list prints through its own toString as its elements in square brackets, separated by
        // a comma and a space, for example [x, y], and an empty list prints as [].
        sb.append("    dealImgs: ").append(toIndentedString(dealImgs)).append("\n");
        sb.append("    dealRemark: ").append(toIndentedString(dealRemark)).append("\n");
        sb.append("    faultImgs: ").append(toIndentedString(faultImgs)).append("\n");
        sb.append("    finishLat: ").append(toIndentedString(finishLat)).append("\n");
        sb.append("    finishLon: ").append(toIndentedString(finishLon)).append("\n");
        sb.append("    finishPlace: ").append(toIndentedString(finishPlace)).append("\n");
        sb.append("    finishTime: ").append(toIndentedString(finishTime)).append("\n");
        sb.append("    launchTime: ").append(toIndentedString(launchTime)).append("\n");
        sb.append("    machineCode: ").append(toIndentedString(machineCode)).append("\n");
        sb.append("    machineLocationDesc: ").append(toIndentedString(machineLocationDesc)).append("\n");
        sb.append("    machineLocationDetails: ").append(toIndentedString(machineLocationDetails)).append("\n");
        sb.append("    machineLocationLon: ").append(toIndentedString(machineLocationLon)).append("\n");
        sb.append("    machineLocationlat: ").append(toIndentedString(machineLocationlat)).append("\n");
        sb.append("    orderCode: ").append(toIndentedString(orderCode)).append("\n");
        sb.append("    rejectTime: ").append(toIndentedString(rejectTime)).append("\n");
        sb.append("    repairerId: ").append(toIndentedString(repairerId)).append("\n");
        sb.append("    repairerJoinTime: ").append(toIndentedString(repairerJoinTime)).append("\n");
        sb.append("    repairerStatus: ").append(toIndentedString(repairerStatus)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    typeGroup: ").append(toIndentedString(typeGroup)).append("\n");
        sb.append("    typeId: ").append(toIndentedString(typeId)).append("\n");
        sb.append("    typeName: ").append(toIndentedString(typeName)).append("\n");
        sb.append("    updateTime: ").append(toIndentedString(updateTime)).append("\n");
        sb.append("    workDesc: ").append(toIndentedString(workDesc)).append("\n");
        // The closing brace has no trailing newline, so when this text is nested inside another
        // object's toString, the parent's own newline follows directly after it.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null instead of causing a NullPointerException from
        // calling toString on it.
        if (o == null) {
            return "null";
        }
        // Pushes every line after the first four spaces to the right so a nested multi-line value
        // lines up under its label: "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
        // }". Only \n is matched, so a value using \r\n line endings keeps each \r before the
        // added spaces.
        return o.toString().replace("\n", "\n    ");
    }
}
