/*
 * Member profile as mapped by Gson, with most JSON keys renamed onto camel-case fields (birthDate
 * is read from the key brith_date). Callers read it through getters and has* checks. The has*
 * methods treat null and empty strings alike as absent, and getBirthdate turns the date into text.
 * Lists and arrays stay null when their keys are missing, so readers must check them, as
 * WorkAndEducationProfileFragment does before filling its adapters.
 */
package co.welvivex.model;

import co.welvivex.utils.Utils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class User {
    /**
     * The id is a String here, unlike the int ids of the other models.
     */
    private String id;
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String overview;
    @SerializedName("picture_profile")
    private String profilePicture;
    /**
     * int fields default to 0 when the key is absent, so a missing salary or quality looks the
     * same as a real 0.
     */
    @SerializedName("current_salary")
    private int currentSalary;
    @SerializedName("expected_salary")
    private int expectedSalary;
    private String phone;
    private String location;
    @SerializedName("blog_url")
    private String blogUrl;
    @SerializedName("facebook_id")
    private String facebookId;
    @SerializedName("facebook_url")
    private String facebookUrl;
    @SerializedName("twitter_url")
    private String twitterUrl;
    @SerializedName("linkedin_url")
    private String linkedinUrl;
    @SerializedName("instagram_url")
    private String instagramUrl;
    @SerializedName("google_plus_url")
    private String googleUrl;
    @SerializedName("behance_url")
    private String behanceUrl;
    @SerializedName("work_experiences_list")
    private List<Experience> workExperiencesList;
    @SerializedName("education_list")
    private List<Education> educationList;
    @SerializedName("skills_tag")
    private String skillTags;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("resume_list")
    private List<Resume> resumeList;
    private int quality;
    @SerializedName("github_url")
    private String githubUrl;
    @SerializedName("skype_id")
    private String skypeId;
    private String password;
    @SerializedName("member_role_list")
    private List<Role> roleList;
    /**
     * A java.util.Date parsed by Gson; the text format it accepts depends on how the Gson instance
     * is configured.
     */
    @SerializedName("brith_date")
    private Date birthDate;
    /**
     * false when the key is missing, the same as an explicit false.
     */
    @SerializedName("email_subscribers")
    private boolean emailSubscribers;
    /**
     * A boxed Integer array, so single elements can be null; getEmploymentArray returns this array
     * itself.
     */
    @SerializedName("employment_id_arr")
    private Integer[] employmentIdArray;
    @SerializedName("skill_set")
    private List<SkillSet> skillSet;

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setBlogUrl(String blogUrl) {
        this.blogUrl = blogUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer[] getEmploymentArray() {
        return employmentIdArray;
    }

    public String getId() {
        return id;
    }

    public List<Resume> getResumeList() {
        return resumeList;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOverview() {
        return overview;
    }

    public String getPictureProfile() {
        return profilePicture;
    }

    public int getCurrentSalary() {
        return currentSalary;
    }

    public int getExpectedSalary() {
        return expectedSalary;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocation() {
        return location;
    }

    public String getBlogUrl() {
        return blogUrl;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getLinkedinUrl() {
        return linkedinUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    /**
     * Reads the google_plus_url value stored in googleUrl; its setter is setGoogleUrl.
     */
    public String getGooglePlusUrl() {
        return googleUrl;
    }

    public String getBehanceUrl() {
        return behanceUrl;
    }

    /**
     * Null when work_experiences_list is missing from the JSON; the list object itself is
     * returned, not a copy.
     */
    public List<Experience> getWorkExperiencesList() {
        return workExperiencesList;
    }

    /**
     * Like the work list, this may be null and is returned as is.
     */
    public List<Education> getEducationList() {
        return educationList;
    }

    /**
     * Tags arrive as one String from skills_tag; getSkillSet holds the structured entries.
     */
    public String getSkillsTag() {
        return skillTags;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String country_code) {
        this.countryCode = country_code;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public List<Role> getRoleList() {
        return roleList;
    }

    /**
     * Returns "" when no birth date is set; otherwise it builds month name, day and year from a
     * Calendar in the default time zone. Calendar.MONTH is zero-based and goes to Utils.getMonth
     * unchanged, so 5 March 1990 gives getMonth(2) + " 5, 1990".
     */
    public String getBirthdate() {
        String birthdateText = "";
        if (birthDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthDate);
            birthdateText = Utils.getMonth(calendar.get(Calendar.MONTH)) + " " + calendar.get(Calendar.DAY_OF_MONTH) + ", " + calendar.get(Calendar.YEAR);
        }

        return birthdateText;
    }

    /**
     * Check this before calling getBirthDate, which returns null when no date is set.
     */
    public boolean hasBirthDate() {
        return birthDate != null;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * Null and "" both count as no picture, while a whitespace-only string counts as present. The
     * other has* checks apply the same test, whether written with isEmpty or equals("").
     */
    public boolean hasProfilePicture() {
        return profilePicture != null && !profilePicture.isEmpty();
    }

    public boolean isSubscribeEmail() {
        return emailSubscribers;
    }

    public boolean hasPhone() {
        return phone != null && !phone.equals("");
    }

    public boolean hasEmail() {
        return email != null && !email.equals("");
    }

    public boolean hasWebsite() {
        return blogUrl != null && !blogUrl.equals("");
    }

    public boolean hasOverview() {
        return overview != null && !overview.equals("");
    }

    public int getQuality() {
        return quality;
    }

    public boolean hasFacebook() {
        return facebookUrl != null && !facebookUrl.isEmpty();
    }

    public boolean hasLinkin() {
        return linkedinUrl != null && !linkedinUrl.isEmpty();
    }

    public boolean hasTwitter() {
        return twitterUrl != null && !twitterUrl.isEmpty();
    }

    public boolean hasGoogleplus() {
        return googleUrl != null && !googleUrl.isEmpty();
    }

    public boolean hasSkype() {
        return skypeId != null && !skypeId.isEmpty();
    }

    public boolean hasGithub() {
        return githubUrl != null && !githubUrl.isEmpty();
    }

    public boolean hasInstargram() {
        return instagramUrl != null && !instagramUrl.isEmpty();
    }

    public String getSkypeId() {
        return skypeId;
    }

    public String getGithubUrl() {
        return githubUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public void setLinkedinUrl(String linkedinUrl) {
        this.linkedinUrl = linkedinUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public void setGoogleUrl(String googleUrl) {
        this.googleUrl = googleUrl;
    }

    public void setGithubUrl(String githubUrl) {
        this.githubUrl = githubUrl;
    }

    public void setSkypeId(String skypeId) {
        this.skypeId = skypeId;
    }

    /**
     * Null when skill_set is missing from the JSON.
     */
    public List<SkillSet> getSkillSet() {
        return skillSet;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getSkillSet.
     */
    public void setSkillSet(List<SkillSet> skillSet) {
        this.skillSet = skillSet;
    }

}
