// Stand-in for the Facebook SDK's LoginManager: a login opens StandInLoginActivity (where the user
// types the account) for result; its answer reaches the registered FacebookCallback through
// CallbackManager.onActivityResult. The read permissions are granted as asked.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * The permissions are never read or checked here, unlike the Facebook SDK, which throws a
     * FacebookException when a publish permission is passed to this method.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, StandInLoginActivity.class), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else if (data == null || data.getStringExtra(StandInLoginActivity.EXTRA_TOKEN) == null) {
                    callback.onError(new FacebookException("Login result has no access token"));
                } else {
                    callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(StandInLoginActivity.EXTRA_TOKEN))));
                }
                return true;
            }
        });
    }
}
