/*
 * Answer carrying one member profile inside the common envelope.
 */
package vc.thinker.colours.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Envelope of one member.
 */
@ApiModel(description = "")
public class SingleResponseOfMemberBO extends SimpleResponse {

  /**
   * null when the key is absent, so check success and null before use.
   */
  @SerializedName("item")
  private MemberBO item = null;

  @ApiModelProperty(value = "")
  public MemberBO getItem() {
    return item;
  }
  public void setItem(MemberBO item) {
    this.item = item;
  }
}
