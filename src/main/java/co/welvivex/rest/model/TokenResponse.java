/*
 * Answer carrying an access token and a refresh token (JSON key "refresh_token") next to the
 * status envelope; RegisterResponse and FacebookConnectResponse extend it.
 */
package co.welvivex.rest.model;

import com.google.gson.annotations.SerializedName;

public class TokenResponse extends GetLinksResponse {
    private String token;
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
