/*
 * Holds one education entry, filled either from JSON through the @SerializedName keys or from the
 * three-argument constructor, and edited through setters. Start and end dates are kept as separate
 * month and year ints.
 */
package co.welvivex.model;

import com.google.gson.annotations.SerializedName;

/**
 * An education entry. degree is an index into the degree list, as a string. Months are 0-based;
 * a year of 0 means unset.
 */
public class Education {
    private int id;
    @SerializedName("school_name")
    private String schoolName;
    @SerializedName("field_of_study")
    private String fieldOfStudy;
    private String gpa;
    private String degree;
    @SerializedName("start_month")
    private int startMonth;
    @SerializedName("start_year")
    private int startYear;
    @SerializedName("end_month")
    private int endMonth;
    @SerializedName("end_year")
    private int endYear;
    private String description;

    public Education() {
    }

    /**
     * From a Facebook education entry: school name, type (e.g. "College") and year ("" if none).
     */
    public Education(String schoolName, String type, String year) {
        // Sets only the school name, field of study and end year. id, gpa, degree, description,
        // both start fields and the end month keep their defaults.
        this.schoolName = schoolName;
        // The entry type goes into fieldOfStudy, since there is no separate type field.
        this.fieldOfStudy = type;
        // year must not be null. "" becomes 0 and "2014" becomes 2014, while a non-numeric value
        // such as "n/a" throws NumberFormatException.
        this.endYear = year.isEmpty() ? 0 : Integer.parseInt(year);
    }

    public int getId() {
        return id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public boolean hasSchoolName() {
        // False for null or "", but true for whitespace such as " " because nothing is trimmed.
        return schoolName != null && !schoolName.isEmpty();
    }

    public String getFieldOfStudy() {
        return fieldOfStudy;
    }

    public void setFieldOfStudy(String fieldOfStudy) {
        this.fieldOfStudy = fieldOfStudy;
    }

    public String getGpa() {
        return gpa;
    }

    public void setGpa(String gpa) {
        this.gpa = gpa;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public int getEndYear() {
        return endYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
