/*
 * Retrofit interface for master lists: roles, the positions of one role, and all positions.
 */
package co.welvivex.rest;

import co.welvivex.rest.model.PositionsResponse;
import co.welvivex.rest.model.RolesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Master data. No bearer token is sent.
 */
public interface MasterDataService {

    @GET("roles")
    Call<RolesResponse> getRoleList();

    /**
     * roleId goes into the path, so role 0 requests roles/0/positions. The no-argument overload
     * below fetches every position.
     */
    @GET("roles/{roleId}/positions")
    Call<PositionsResponse> getPositionList(@Path("roleId") int roleId);

    @GET("positions")
    Call<PositionsResponse> getPositionList();
}
