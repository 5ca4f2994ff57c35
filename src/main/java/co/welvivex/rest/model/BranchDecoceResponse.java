package co.welvivex.rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * The company a scanned branch link points to.
 */
public class BranchDecoceResponse extends GetLinksResponse {
    @SerializedName("company_id")
    private Integer companyId;

    public Integer getCompany_id() {
        return companyId;
    }
}
