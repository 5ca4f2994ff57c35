/*
 * Interview request entry filled by Gson, where some JSON keys map to differently named fields:
 * applied_for to position and time_detail to message. The no-arg constructor passes the fixed
 * value 1 to BaseUserDashboardItem. Gson uses that constructor, so deserialised objects carry the
 * value too.
 */
package co.welvivex.model;

import com.google.gson.annotations.SerializedName;

public class RequestInterview extends BaseUserDashboardItem{
    @SerializedName("requestinterview_id")
    private int id;
    @SerializedName("city")
    private String city;
    @SerializedName("applied_for")
    private String position;
    @SerializedName("time_detail")
    private String message;
    @SerializedName("company_picture_url")
    private String companyPictureUrl;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("full_count")
    private int count;
    /**
     * Public mutable flag with no serialized name; it starts false on each new instance.
     */
    public boolean isExplain = false;

    public RequestInterview() {
        super(1);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyPictureUrl(String companyPictureUrl) {
        this.companyPictureUrl = companyPictureUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPosition() {
        return position;
    }

    public String getCompanyPictureUrl() {
        return companyPictureUrl;
    }

    public String getCity() {
        return city;
    }

    public String getMessage() {

        return message;
    }

    public int getId() {
        return id;
    }
}
