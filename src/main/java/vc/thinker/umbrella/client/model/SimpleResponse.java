package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Envelope of every answer: success, and on failure a numeric error code with its text.
 */
@ApiModel(description = "")
public class SimpleResponse {

  @SerializedName("success")
  private Boolean success = null;
  @SerializedName("error")
  private String error = null;
  @SerializedName("error_description")
  private String errorDescription = null;

  @ApiModelProperty(value = "")
  public Boolean getSuccess() {
    return success;
  }
  public void setSuccess(Boolean success) {
    this.success = success;
  }

  @ApiModelProperty(value = "numeric error code")
  public String getError() {
    return error;
  }
  public void setError(String error) {
    this.error = error;
  }

  @ApiModelProperty(value = "")
  public String getErrorDescription() {
    return errorDescription;
  }
  public void setErrorDescription(String errorDescription) {
    this.errorDescription = errorDescription;
  }
}
