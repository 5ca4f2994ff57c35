// Stand-in for the Facebook SDK's GraphRequest: the "me" request answers, on the main looper, the
// profile of the stand-in account named by the access token (decoded from the token itself), or
// null when the token is not a stand-in token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GraphRequest {
    private static final String TOKEN_PREFIX = "fbstub:";

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** The requested fields are not filtered: the answer always holds the whole stand-in account. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        final JSONObject me = readMe();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }

    private JSONObject readMe() {
        String token = accessToken == null ? null : accessToken.getToken();
        if (token == null || !token.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        try {
            byte[] json = Base64.decode(token.substring(TOKEN_PREFIX.length()),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject me = new JSONObject(new String(json, StandardCharsets.UTF_8));
            me.put("name", (me.optString("first_name") + " " + me.optString("last_name")).trim());
            return me;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
