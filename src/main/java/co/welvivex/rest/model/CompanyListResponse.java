/*
 * Envelope listing companies, read from the top-level JSON key "company_list" rather than from
 * "data".
 */
package co.welvivex.rest.model;

import java.util.ArrayList;

import co.welvivex.model.Company;

import com.google.gson.annotations.SerializedName;

public class CompanyListResponse extends GetLinksResponse {
    @SerializedName("company_list")
    private ArrayList<Company> companyList;

    /**
     * Null when the answer carried no company_list key.
     */
    public ArrayList<Company> getCompanyList() {
        return companyList;
    }
}
