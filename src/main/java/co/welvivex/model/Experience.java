/*
 * Holds one work experience as read from JSON, with @SerializedName keys for the snake_case
 * fields. Company name, title and location can be changed; the dates, description and current-job
 * flag can only be read.
 */
package co.welvivex.model;

import com.google.gson.annotations.SerializedName;

/**
 * A work experience. Months are 0-based; a year of 0 means unset.
 */
public class Experience {
    private int id;
    @SerializedName("company_name")
    private String companyName;
    private String title;
    private String location;
    private String description;
    @SerializedName("start_month")
    private int startMonth;
    @SerializedName("start_year")
    private int startYear;
    @SerializedName("end_month")
    private int endMonth;
    @SerializedName("end_year")
    private int endYear;
    /**
     * Stays false when the JSON has no is_current_job key.
     */
    @SerializedName("is_current_job")
    private boolean currentJob;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDescription() {
        return description;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public int getStartYear() {
        return startYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public int getEndYear() {
        return endYear;
    }

    /**
     * Boxes the primitive field, so the result is never null. It fits the Boolean is_current_job
     * argument of UserService's experience calls.
     */
    public Boolean isCurrentJob() {
        return currentJob;
    }
}
