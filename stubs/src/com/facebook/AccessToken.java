// Stand-in for the Facebook SDK's AccessToken. The token names a local stand-in account:
// "fbstub:" + URL-safe Base64 of {"id","first_name","last_name","email"} (see StandInLoginActivity).
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
