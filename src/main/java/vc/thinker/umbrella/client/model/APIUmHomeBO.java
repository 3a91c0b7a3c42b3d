/*
 * Groups a list of APIAgentBO and a list of APIUmMachineBO into one data model that Gson
 * serializes under the @SerializedName keys. Both lists start empty, the setters replace them by
 * reference, and equals, hashCode and toString work on the two lists, which delegate to each
 * element's own methods.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "")
public class APIUmHomeBO {


    /**
     * Both lists start as empty ArrayLists, so a new object returns [] rather than null until a
     * setter passes null.
     */
    @SerializedName("agentList")
    private List<APIAgentBO> agentList = new ArrayList<>();
    @SerializedName("machineList")
    private List<APIUmMachineBO> machineList = new ArrayList<>();

    /**
     * 
     * @return agentList
     **/
    @ApiModelProperty(value = "")
    public List<APIAgentBO> getAgentList() {
        // Returns the live list, not a copy, so adding elements through it changes this object's
        // equals and hashCode.
        return agentList;
    }

    public void setAgentList(List<APIAgentBO> agentList) {
        this.agentList = agentList;
    }

    /**
     * 
     * @return machineList
     **/
    @ApiModelProperty(value = "")
    public List<APIUmMachineBO> getMachineList() {
        return machineList;
    }

    public void setMachineList(List<APIUmMachineBO> machineList) {
        this.machineList = machineList;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        APIUmHomeBO apiUmHomeBO = (APIUmHomeBO) o;
        // List equality is order-sensitive, so the same elements in a different order make two
        // objects unequal.
        return Objects.equals(this.agentList, apiUmHomeBO.agentList) &&
                Objects.equals(this.machineList, apiUmHomeBO.machineList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(agentList, machineList);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIUmHomeBO {\n");

        sb.append("    agentList: ").append(toIndentedString(agentList)).append("\n");
        sb.append("    machineList: ").append(toIndentedString(machineList)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
