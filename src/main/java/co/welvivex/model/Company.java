/*
 * Holds a company record read from JSON. @SerializedName maps snake_case keys such as company_name
 * onto the fields, and fields without it use their own name as the key. Only companyName and about
 * have setters. A key missing from the response leaves its field null, or 0 for id.
 */
package co.welvivex.model;

import com.google.gson.annotations.SerializedName;

/**
 * A company profile. url_suffix is the company's slug in shared links.
 */
public class Company {
    private int id;
    /**
     * The Java field can be renamed without affecting the JSON mapping, but a change to the
     * annotation string stops the key from being read.
     */
    @SerializedName("company_name")
    private String companyName;
    private String about;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("our_product_name")
    private String ourProductName;
    @SerializedName("our_product_description")
    private String ourProductDescription;
    private String description;
    @SerializedName("facebook_url")
    private String facebookUrl;
    @SerializedName("twitter_url")
    private String twitterUrl;
    @SerializedName("instagram_url")
    private String instagramUrl;
    @SerializedName("google_plus_url")
    private String googlePlusUrl;
    private String email;
    private String phone;
    @SerializedName("full_address")
    private String fullAddress;
    @SerializedName("page_url")
    private String pageUrl;
    /**
     * This value fits the url_suffix query of CompanyService.getCompanyDeatil(String), which looks
     * a company up by slug instead of by id.
     */
    @SerializedName("url_suffix")
    private String urlSuffix;
    private String city;
    private String country;

    /**
     * This is the id that CompanyService's {id} paths take, as in companies/{id}/benefits.
     */
    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getOurProductName() {
        return ourProductName;
    }

    public String getOurProductDescription() {
        return ourProductDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getGooglePlusUrl() {
        return googlePlusUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
