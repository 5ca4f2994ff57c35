/*
 * Registration answer, carrying only the token and refresh_token fields inherited from
 * TokenResponse.
 */
package co.welvivex.rest.model;

public class RegisterResponse extends TokenResponse {
}
