/*
 * Retrofit interface for reading companies and applying to them; RestClient turns it into a
 * working client. Each method returns a Call that runs only when the caller executes or enqueues
 * it, and each path resolves against the client's base URL.
 */
package co.welvivex.rest;

import java.util.ArrayList;

import co.welvivex.model.Photo;
import co.welvivex.rest.model.BenefitResponse;
import co.welvivex.rest.model.BranchDecoceResponse;
import co.welvivex.rest.model.CompanyListResponse;
import co.welvivex.rest.model.CompanyResponse;
import co.welvivex.rest.model.GetDataResponse;
import co.welvivex.rest.model.GetLinksResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Companies. Only applyCompany sends the bearer token.
 */
public interface CompanyService {

    /**
     * All three parameters are primitives, so limit, skip and active are always part of the query.
     */
    @GET("companies")
    Call<CompanyListResponse> getCompanyList(@Query("limit") int limit,
                                             @Query("skip") int skip,
                                             @Query("active") boolean active);

    /**
     * The boxed filters may be null, and Retrofit then leaves that query parameter out. A null
     * query or country string is left out the same way.
     */
    @GET("companies")
    Call<CompanyListResponse> getQueryCompanyList(@Query("active") boolean active,
                                                  @Query("limit") int limit,
                                                  @Query("skip") int skip,
                                                  @Query("q") String query,
                                                  @Query("country") String country,
                                                  @Query("industry_id") Integer industryId,
                                                  @Query("position_id") Integer positionId,
                                                  @Query("need_logo") Boolean needLogo);

    /**
     * Two overloads share this name: the int version puts the id in the path, and the String
     * version below sends the slug as url_suffix.
     */
    @GET("companies/{id}")
    Call<CompanyResponse> getCompanyDeatil(@Path("id") int id);

    @GET("companies/by-suffix")
    Call<CompanyResponse> getCompanyDeatil(@Query("url_suffix") String urlSuffix);

    @GET("companies/{id}/benefits")
    Call<BenefitResponse> getBenefit(@Path("id") int companyId);

    @GET("companies/{id}/photos")
    Call<GetDataResponse<ArrayList<Photo>>> getGallery(@Path("id") int companyId);

    /**
     * Form-encoded POST. A null apiVersion leaves the X-Api-Version header out, because Retrofit
     * skips header values that are null.
     */
    @FormUrlEncoded
    @POST("companies/{id}/applications")
    Call<GetLinksResponse> applyCompany(@Header("X-Api-Version") String apiVersion,
                                        @Header("Authorization") String authorization,
                                        @Path("id") int companyId,
                                        @Field("source") String source);

    /**
     * The whole link is sent as the url query value, and Retrofit URL-encodes it.
     */
    @GET("branch-links")
    Call<BranchDecoceResponse> getCompanyIdFromBranchLink(@Query("url") String url);
}
