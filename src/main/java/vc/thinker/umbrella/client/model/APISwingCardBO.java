/*
 * Holds a borrow code with an Integer expiry, three Boolean flags and one nested APIUmOrderBO,
 * which Gson reads and writes through the @SerializedName keys and Swagger documents through the
 * annotations. Getters and setters return and store values unchanged; equals and hashCode cover
 * all six fields, and toString prints them one per line, indenting the nested order's own lines.
 */
package vc.thinker.umbrella.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

@ApiModel(description = "")
public class APISwingCardBO {


    @SerializedName("borrowQrCode")
    private String borrowQrCode = null;
    /**
     * The expiry is a bare Integer whose unit this class does not fix; an unset value is null, not
     * 0.
     */
    @SerializedName("borrowQrCodeExpire")
    private Integer borrowQrCodeExpire = null;
    /**
     * The flags are boxed Boolean, so each can be true, false or null, and writing if
     * (getIsBorrow()) throws NullPointerException when the flag was never set.
     */
    @SerializedName("isBorrow")
    private Boolean isBorrow = null;
    @SerializedName("isDistribute")
    private Boolean isDistribute = null;
    @SerializedName("isReturn")
    private Boolean isReturn = null;
    /**
     * returnOrder holds another model object by reference, so equals, hashCode and toString here
     * call APIUmOrderBO's own versions and give results only as consistent as that class's.
     */
    @SerializedName("returnOrder")
    private APIUmOrderBO returnOrder = null;

    /**
     * 借伞码
     * @return borrowQrCode
     **/
    @ApiModelProperty(value = "借伞码")
    public String getBorrowQrCode() {
        return borrowQrCode;
    }

    public void setBorrowQrCode(String borrowQrCode) {
        this.borrowQrCode = borrowQrCode;
    }

    /**
     * 借伞码有效时间
     * @return borrowQrCodeExpire
     **/
    @ApiModelProperty(value = "借伞码有效时间")
    public Integer getBorrowQrCodeExpire() {
        return borrowQrCodeExpire;
    }

    public void setBorrowQrCodeExpire(Integer borrowQrCodeExpire) {
        this.borrowQrCodeExpire = borrowQrCodeExpire;
    }

    /**
     * 借伞
     * @return isBorrow
     **/
    @ApiModelProperty(value = "借伞")
    public Boolean getIsBorrow() {
        return isBorrow;
    }

    public void setIsBorrow(Boolean isBorrow) {
        this.isBorrow = isBorrow;
    }

    /**
     * 是否平台派发
     * @return isDistribute
     **/
    @ApiModelProperty(value = "是否平台派发")
    public Boolean getIsDistribute() {
        return isDistribute;
    }

    public void setIsDistribute(Boolean isDistribute) {
        this.isDistribute = isDistribute;
    }

    /**
     * 还伞
     * @return isReturn
     **/
    @ApiModelProperty(value = "还伞")
    public Boolean getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(Boolean isReturn) {
        this.isReturn = isReturn;
    }

    /**
     * 还伞的订单
     * @return returnOrder
     **/
    @ApiModelProperty(value = "还伞的订单")
    public APIUmOrderBO getReturnOrder() {
        // Returns the stored order itself, so calling its setters changes this object and its
        // hashCode.
        return returnOrder;
    }

    public void setReturnOrder(APIUmOrderBO returnOrder) {
        this.returnOrder = returnOrder;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        APISwingCardBO apiSwingCardBO = (APISwingCardBO) o;
        return Objects.equals(this.borrowQrCode, apiSwingCardBO.borrowQrCode) &&
                Objects.equals(this.borrowQrCodeExpire, apiSwingCardBO.borrowQrCodeExpire) &&
                Objects.equals(this.isBorrow, apiSwingCardBO.isBorrow) &&
                Objects.equals(this.isDistribute, apiSwingCardBO.isDistribute) &&
                Objects.equals(this.isReturn, apiSwingCardBO.isReturn) &&
                Objects.equals(this.returnOrder, apiSwingCardBO.returnOrder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(borrowQrCode, borrowQrCodeExpire, isBorrow, isDistribute, isReturn, returnOrder);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APISwingCardBO {\n");

        sb.append("    borrowQrCode: ").append(toIndentedString(borrowQrCode)).append("\n");
        sb.append("    borrowQrCodeExpire: ").append(toIndentedString(borrowQrCodeExpire)).append("\n");
        sb.append("    isBorrow: ").append(toIndentedString(isBorrow)).append("\n");
        sb.append("    isDistribute: ").append(toIndentedString(isDistribute)).append("\n");
        sb.append("    isReturn: ").append(toIndentedString(isReturn)).append("\n");
        // The nested order's text goes through toIndentedString, so its inner lines gain four
        // extra spaces and stay under the returnOrder label, and a null order prints as null.
        sb.append("    returnOrder: ").append(toIndentedString(returnOrder)).append("\n");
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
