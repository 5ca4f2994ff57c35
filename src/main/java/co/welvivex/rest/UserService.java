/*
 * Retrofit interface for everything tied to a member account: sign-up, login and token refresh,
 * device registration, the profile and its sub-lists (role, positions, skill sets, experiences,
 * educations, languages, achievements) and interview requests. The auth/ calls other than password
 * reset, and the devices call, carry an app_secret form field and no Authorization header. Calls
 * under me/ carry the Authorization header instead. Each method returns a Call that does nothing
 * until the caller executes or enqueues it. Form-encoded methods send their @Field values as the
 * request body, and @Path values fill the braces in the relative path.
 */
package co.welvivex.rest;

import co.welvivex.rest.model.EducationResponse;
import co.welvivex.rest.model.ExperienceResponse;
import co.welvivex.rest.model.FacebookConnectResponse;
import co.welvivex.rest.model.GetLinksResponse;
import co.welvivex.rest.model.IndustryResponse;
import co.welvivex.rest.model.MemberLanguageResponse;
import co.welvivex.rest.model.MemberLanguagesResponse;
import co.welvivex.rest.model.MemberPositionsResponse;
import co.welvivex.rest.model.MemberRoleResponse;
import co.welvivex.rest.model.OpportunityResponse;
import co.welvivex.rest.model.ProjectResponse;
import co.welvivex.rest.model.RegisterResponse;
import co.welvivex.rest.model.RequestInterViewResponse;
import co.welvivex.rest.model.SkillSetsResponse;
import co.welvivex.rest.model.TokenResponse;
import co.welvivex.rest.model.UserResponse;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Account and profile calls. Parameters are declared in the order ApiManager passes them; the
 * authorization argument is "Bearer " + the stored token. A null argument leaves its field out.
 */
public interface UserService {

    // Account and tokens

    @FormUrlEncoded
    @POST("auth/password-reset")
    Call<GetLinksResponse> resetPassword(@Field("action") String action,
                                         @Field("email") String email);

    /**
     * Sign-up needs no token; the app_secret field is sent in its place. The reply is a
     * RegisterResponse, while registerWithFacebook answers with a TokenResponse.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Call<RegisterResponse> registerWithEmail(@Field("app_secret") String appSecret,
                                             @Field("first_name") String firstName,
                                             @Field("last_name") String lastName,
                                             @Field("email") String email,
                                             @Field("phone") String phone,
                                             @Field("password") String password,
                                             @Field("location") String location,
                                             @Field("country_code") String countryCode,
                                             @Field("platform") String platform);

    /**
     * Has both credential fields and refresh_token, so one endpoint can serve login and token
     * refresh alike. grant_type is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("auth/token")
    Call<TokenResponse> token(@Field("app_secret") String appSecret,
                              @Field("grant_type") String grantType,
                              @Field("email") String email,
                              @Field("password") String password,
                              @Field("refresh_token") String refreshToken);

    /**
     * Sends only the app secret and the Facebook token. Its reply type, FacebookConnectResponse,
     * differs from the TokenResponse of registerWithFacebook.
     */
    @FormUrlEncoded
    @POST("auth/facebook")
    Call<FacebookConnectResponse> connectWithFacebook(@Field("app_secret") String appSecret,
                                                      @Field("fb_token") String fbToken);

    /**
     * Takes the Facebook token plus the profile fields of registerWithEmail, but in a different
     * order: password comes before phone here and after it there. Arguments copied positionally
     * from one call to the other would swap the two values.
     */
    @FormUrlEncoded
    @POST("auth/register/facebook")
    Call<TokenResponse> registerWithFacebook(@Field("app_secret") String appSecret,
                                             @Field("fb_token") String fbToken,
                                             @Field("first_name") String firstName,
                                             @Field("last_name") String lastName,
                                             @Field("email") String email,
                                             @Field("password") String password,
                                             @Field("phone") String phone,
                                             @Field("location") String location,
                                             @Field("country_code") String countryCode,
                                             @Field("platform") String platform);

    /**
     * The access token goes in the access_token form field, not in an Authorization header.
     */
    @FormUrlEncoded
    @POST("devices")
    Call<GetLinksResponse> updateDevice(@Field("app_secret") String appSecret,
                                        @Field("access_token") String accessToken,
                                        @Field("device_token") String deviceToken);

    /**
     * Form-encoded PUT that sends the old and the new password together.
     */
    @FormUrlEncoded
    @PUT("me/password")
    Call<GetLinksResponse> changePassword(@Header("Authorization") String authorization,
                                          @Field("old_password") String oldPassword,
                                          @Field("new_password") String newPassword);

    /**
     * Changes only the e-mail; updateUserProfile also has an email field.
     */
    @FormUrlEncoded
    @PUT("me/email")
    Call<GetLinksResponse> updateUserEmail(@Header("Authorization") String authorization,
                                           @Field("email") String email);

    /**
     * The primitive boolean cannot be null, so email_subscribers is always sent, as "true" or
     * "false".
     */
    @FormUrlEncoded
    @PUT("me/email-subscription")
    Call<GetLinksResponse> updateEmailSubscription(@Header("Authorization") String authorization,
                                                   @Field("email_subscribers") boolean emailSubscribers);

    // Profile

    @GET("me")
    Call<UserResponse> me(@Header("Authorization") String authorization);

    /**
     * Ten-argument overload with no social-link fields, so none of those keys is sent.
     */
    @FormUrlEncoded
    @PUT("me")
    Call<GetLinksResponse> updateUserProfile(@Header("Authorization") String authorization,
                                             @Field("first_name") String firstName,
                                             @Field("last_name") String lastName,
                                             @Field("overview") String overview,
                                             @Field("location") String location,
                                             @Field("phone") String phone,
                                             @Field("email") String email,
                                             @Field("blog_url") String blogUrl,
                                             @Field("country_code") String countryCode,
                                             @Field("birth_date") String birthDate);

    /**
     * Seventeen-argument overload of the same PUT. Its first ten parameters match the short form
     * in order, and the seven link fields follow. Java picks the overload by argument count.
     */
    @FormUrlEncoded
    @PUT("me")
    Call<GetLinksResponse> updateUserProfile(@Header("Authorization") String authorization,
                                             @Field("first_name") String firstName,
                                             @Field("last_name") String lastName,
                                             @Field("overview") String overview,
                                             @Field("location") String location,
                                             @Field("phone") String phone,
                                             @Field("email") String email,
                                             @Field("blog_url") String blogUrl,
                                             @Field("country_code") String countryCode,
                                             @Field("birth_date") String birthDate,
                                             @Field("twitter_url") String twitterUrl,
                                             @Field("linkedin_url") String linkedinUrl,
                                             @Field("instagram_url") String instagramUrl,
                                             @Field("google_plus_url") String googlePlusUrl,
                                             @Field("skype_id") String skypeId,
                                             @Field("github_url") String githubUrl,
                                             @Field("facebook_url") String facebookUrl);

    @PUT("me/quality")
    Call<GetLinksResponse> updateUserPercentage(@Header("Authorization") String authorization);

    /**
     * Sends the image and its public_id as two plain string fields; no file is uploaded in this
     * call.
     */
    @FormUrlEncoded
    @PUT("me/picture")
    Call<GetLinksResponse> updateUserPicture(@Header("Authorization") String authorization,
                                             @Field("image") String image,
                                             @Field("public_id") String publicId);

    /**
     * Both salaries are boxed Integers, so one can be sent without the other.
     */
    @FormUrlEncoded
    @PUT("me/salary")
    Call<GetLinksResponse> updateUserSalary(@Header("Authorization") String authorization,
                                            @Field("expected_salary") Integer expectedSalary,
                                            @Field("current_salary") Integer currentSalary,
                                            @Field("currency_code") String currencyCode);

    /**
     * The skill tags travel as one string field, so a list has to be joined into a single string
     * before the call.
     */
    @FormUrlEncoded
    @PUT("me/skills-tag")
    Call<GetLinksResponse> updateSkillTag(@Header("Authorization") String authorization,
                                          @Field("skills_tag") String skillsTag);

    /**
     * Like skills_tag, interests is one string rather than a repeated field.
     */
    @FormUrlEncoded
    @PUT("me/interests")
    Call<GetLinksResponse> updateUserInterestArray(@Header("Authorization") String authorization,
                                                   @Field("interests") String interests);

    /**
     * Sends the display language as a single string field.
     */
    @FormUrlEncoded
    @PUT("me/display-language")
    Call<GetLinksResponse> updateDisplayLanguage(@Header("Authorization") String authorization,
                                                 @Field("language") String language);

    /**
     * Reads the member's current opportunity; updateOportunity below writes it by id.
     */
    @GET("me/opportunity")
    Call<OpportunityResponse> getOpportunity(@Header("Authorization") String authorization);

    /**
     * opportunity_id is a primitive int, so it is always sent, including 0 as "0".
     */
    @FormUrlEncoded
    @PUT("me/opportunity")
    Call<GetLinksResponse> updateOportunity(@Header("Authorization") String authorization,
                                            @Field("opportunity_id") int opportunityId);

    // Role, positions and skill sets

    @GET("me/role")
    Call<MemberRoleResponse> getUserRole(@Header("Authorization") String authorization);

    /**
     * role_id is an int and always sent, while role_exp is a String even though MemberRole.getExp
     * returns an int, so an experience of 3 is passed as "3".
     */
    @FormUrlEncoded
    @PUT("me/role")
    Call<GetLinksResponse> addOrUpdateUserRole(@Header("Authorization") String authorization,
                                               @Field("role_id") int roleId,
                                               @Field("role_exp") String roleExp,
                                               @Field("role_other") String roleOther);

    /**
     * Returns the member's positions, each with its own row id and the master position id.
     */
    @GET("me/positions")
    Call<MemberPositionsResponse> getUserPosition(@Header("Authorization") String authorization);

    /**
     * position_id takes a master position id, such as the value of MemberPosition.getPosition_id
     * or Position.getId. exp is a primitive and is always sent.
     */
    @FormUrlEncoded
    @PUT("me/positions")
    Call<GetLinksResponse> addOrUpdatePosition(@Header("Authorization") String authorization,
                                               @Field("position_id") int positionId,
                                               @Field("exp") int exp);

    /**
     * The path takes the value of MemberPosition.getId, not the master id that addOrUpdatePosition
     * uses.
     */
    @DELETE("me/positions/{id}")
    Call<GetLinksResponse> delPosition(@Header("Authorization") String authorization,
                                       @Path("id") int memberPositionId);

    /**
     * Returns the member's own skill sets; the suggestions call below uses the same response type.
     */
    @GET("me/skill-sets")
    Call<SkillSetsResponse> getSkillSet(@Header("Authorization") String authorization);

    /**
     * Not under me/, yet it still sends the Authorization header.
     */
    @GET("skill-sets/suggestions")
    Call<SkillSetsResponse> suggestSkillSet(@Header("Authorization") String authorization);

    /**
     * year_exp is a boxed Integer, so a skill can be added without a year count.
     */
    @FormUrlEncoded
    @POST("me/skill-sets")
    Call<GetLinksResponse> addSkillSet(@Header("Authorization") String authorization,
                                       @Field("name") String name,
                                       @Field("year_exp") Integer yearExp);

    /**
     * id is a boxed Integer in the path. Retrofit throws IllegalArgumentException for a null path
     * value instead of sending the request.
     */
    @FormUrlEncoded
    @PUT("me/skill-sets/{id}")
    Call<GetLinksResponse> updateSkillSet(@Header("Authorization") String authorization,
                                          @Path("id") Integer id,
                                          @Field("year_exp") Integer yearExp);

    /**
     * The same null rule for the path id applies here as in updateSkillSet.
     */
    @DELETE("me/skill-sets/{id}")
    Call<GetLinksResponse> delSkillSet(@Header("Authorization") String authorization,
                                       @Path("id") Integer id);

    /**
     * Moves one skill set to the given sequence. Both numbers are primitives and are always sent.
     */
    @FormUrlEncoded
    @PUT("me/skill-sets/{id}/sequence")
    Call<GetLinksResponse> moveSkillSetTo(@Header("Authorization") String authorization,
                                          @Path("id") int id,
                                          @Field("sequence") int sequence);

    // Experience

    @FormUrlEncoded
    @POST("me/experiences")
    Call<GetLinksResponse> addExperience(@Header("Authorization") String authorization,
                                         @Field("company_name") String companyName,
                                         @Field("title") String title,
                                         @Field("start_year") Integer startYear,
                                         @Field("end_year") Integer endYear,
                                         @Field("start_month") Integer startMonth,
                                         @Field("end_month") Integer endMonth,
                                         @Field("is_current_job") Boolean isCurrentJob,
                                         @Field("location") String location,
                                         @Field("description") String description);

    /**
     * The path id comes before the Authorization header here, the reverse of most methods, so
     * positional arguments must follow this order.
     */
    @GET("me/experiences/{id}")
    Call<ExperienceResponse> getExperience(@Path("id") String id,
                                           @Header("Authorization") String authorization);

    /**
     * The date fields run start_year, end_year, start_month, end_month, years before months, as in
     * addExperience. Passing a month where a year is expected would send it as a year.
     * is_current_job is a Boolean and can be null.
     */
    @FormUrlEncoded
    @PUT("me/experiences/{id}")
    Call<GetLinksResponse> updateExperience(@Header("Authorization") String authorization,
                                            @Path("id") String id,
                                            @Field("company_name") String companyName,
                                            @Field("title") String title,
                                            @Field("start_year") Integer startYear,
                                            @Field("end_year") Integer endYear,
                                            @Field("start_month") Integer startMonth,
                                            @Field("end_month") Integer endMonth,
                                            @Field("is_current_job") Boolean isCurrentJob,
                                            @Field("location") String location,
                                            @Field("description") String description);

    /**
     * id is a String path value, so an int id such as 7 is passed as "7".
     */
    @DELETE("me/experiences/{id}")
    Call<GetLinksResponse> delExperience(@Header("Authorization") String authorization,
                                         @Path("id") String id);

    // Education

    @FormUrlEncoded
    @POST("me/educations")
    Call<GetLinksResponse> addEducation(@Header("Authorization") String authorization,
                                        @Field("school_name") String schoolName,
                                        @Field("field_of_study") String fieldOfStudy,
                                        @Field("degree") String degree,
                                        @Field("gpa") String gpa,
                                        @Field("start_year") Integer startYear,
                                        @Field("end_year") Integer endYear,
                                        @Field("start_month") Integer startMonth,
                                        @Field("end_month") Integer endMonth,
                                        @Field("description") String description);

    /**
     * As with getExperience, the id comes before the Authorization header.
     */
    @GET("me/educations/{id}")
    Call<EducationResponse> getEducation(@Path("id") String id,
                                         @Header("Authorization") String authorization);

    /**
     * degree and gpa are Strings, matching Education's String fields. The dates follow the same
     * years-then-months order as the experience calls.
     */
    @FormUrlEncoded
    @PUT("me/educations/{id}")
    Call<GetLinksResponse> updateEducation(@Header("Authorization") String authorization,
                                           @Path("id") String id,
                                           @Field("school_name") String schoolName,
                                           @Field("field_of_study") String fieldOfStudy,
                                           @Field("degree") String degree,
                                           @Field("gpa") String gpa,
                                           @Field("start_year") Integer startYear,
                                           @Field("end_year") Integer endYear,
                                           @Field("start_month") Integer startMonth,
                                           @Field("end_month") Integer endMonth,
                                           @Field("description") String description);

    /**
     * Deletes one education by its String id.
     */
    @DELETE("me/educations/{id}")
    Call<GetLinksResponse> delEducation(@Header("Authorization") String authorization,
                                        @Path("id") String id);

    // Languages

    @GET("me/languages")
    Call<MemberLanguagesResponse> getUserLanguage(@Header("Authorization") String authorization);

    /**
     * Overload of getUserLanguage that fetches one entry by int id instead of the whole list, with
     * its own response type.
     */
    @GET("me/languages/{id}")
    Call<MemberLanguageResponse> getUserLanguage(@Header("Authorization") String authorization,
                                                 @Path("id") int id);

    /**
     * language_lv_id is a primitive int, so it is always sent with the name.
     */
    @FormUrlEncoded
    @POST("me/languages")
    Call<GetLinksResponse> addUserLanguage(@Header("Authorization") String authorization,
                                           @Field("language_name") String languageName,
                                           @Field("language_lv_id") int languageLvId);

    /**
     * Rewrites both the name and the level of the language entry named in the path.
     */
    @FormUrlEncoded
    @PUT("me/languages/{id}")
    Call<GetLinksResponse> updateUserLanguage(@Header("Authorization") String authorization,
                                              @Path("id") int id,
                                              @Field("language_name") String languageName,
                                              @Field("language_lv_id") int languageLvId);

    /**
     * Unlike the experience and education deletes, the id here is an int.
     */
    @DELETE("me/languages/{id}")
    Call<GetLinksResponse> delLanguage(@Header("Authorization") String authorization,
                                       @Path("id") int id);

    // Achievements

    @GET("me/achievements")
    Call<ProjectResponse> getUserAchievement(@Header("Authorization") String authorization);

    /**
     * Field order matches Achievement: name, title, description, month, year. Month and year are
     * boxed, so either can be null.
     */
    @FormUrlEncoded
    @POST("me/achievements")
    Call<GetLinksResponse> addUserAchievement(@Header("Authorization") String authorization,
                                              @Field("name") String name,
                                              @Field("title") String title,
                                              @Field("description") String description,
                                              @Field("month") Integer month,
                                              @Field("year") Integer year);

    /**
     * Achievement.getId returns an int while this path takes a String, so an id of 12 is passed as
     * "12".
     */
    @FormUrlEncoded
    @PUT("me/achievements/{id}")
    Call<GetLinksResponse> updateUserAchievement(@Header("Authorization") String authorization,
                                                 @Path("id") String id,
                                                 @Field("name") String name,
                                                 @Field("title") String title,
                                                 @Field("description") String description,
                                                 @Field("month") Integer month,
                                                 @Field("year") Integer year);

    /**
     * Takes the same String path id as updateUserAchievement.
     */
    @DELETE("me/achievements/{id}")
    Call<GetLinksResponse> deleteUserAchievement(@Header("Authorization") String authorization,
                                                 @Path("id") String id);

    // Industries and interview requests

    @GET("industries")
    Call<IndustryResponse> getIndustry();

    /**
     * status is a primitive int, so it is always part of the query.
     */
    @GET("me/request-interviews")
    Call<RequestInterViewResponse> getRequestInterview(@Header("Authorization") String authorization,
                                                       @Query("status") int status);

    /**
     * Sets a new status on the request named in the path; the status is an int form field.
     */
    @FormUrlEncoded
    @PUT("me/request-interviews/{id}/status")
    Call<GetLinksResponse> updateRequestInterviewStatus(@Header("Authorization") String authorization,
                                                        @Path("id") int id,
                                                        @Field("status") int status);

    /**
     * date, time and time_zone go as three separate strings, and nothing here checks their format.
     */
    @FormUrlEncoded
    @POST("me/request-interviews/{id}/reply")
    Call<GetLinksResponse> sendMessageRequestInterview(@Header("Authorization") String authorization,
                                                       @Path("id") int id,
                                                       @Field("message") String message,
                                                       @Field("date") String date,
                                                       @Field("time") String time,
                                                       @Field("time_zone") String timeZone);
}
