/*
 * Runs Facebook login and profile lookup through the Facebook SDK and passes the outcomes to the
 * app's listener interfaces. facebookLoginNewApi starts the login and registers a callback on the
 * caller's CallbackManager. After a successful login, the SDK access token is exchanged through
 * ApiManager.connectWithFacebook, whose outcomes are mapped onto the listener while a loading
 * dialog shows. A static flag, shared by every caller, records that a native login is in flight.
 */
package co.welvivex.utils;

import android.app.Activity;
import android.os.Bundle;

import co.welvivex.event.UserEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.listenner.SocialManagerListener;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SocialManager {
    private static final String USER_IS_NULL = "user is null";
    private static final String FIELDS = "fields";
    /**
     * Set when a login starts and reset only in the success callback, so it stays true after a
     * cancelled or failed login.
     */
    private static boolean isCallbackFromNativeFacebook = false;

    public static boolean isCallbackFromNativeFacebook() {
        return isCallbackFromNativeFacebook;
    }

    /**
     * The login result arrives later through callbackManager, which the caller feeds from
     * onActivityResult. Registering just after the login starts still catches it because that
     * delivery is asynchronous.
     */
    public static void facebookLoginNewApi(final Activity activity, CallbackManager callbackManager, final SocialManagerListener.onLoginAwsCallback callback) {
        isCallbackFromNativeFacebook = true;
        LoginManager.getInstance().logInWithReadPermissions(activity, Utils.getListPermissions());
        registerFacebookNewApiCallback(activity, callbackManager, callback);

    }


    /**
     * Requests the logged-in user's own graph object with the fields from Utils.getFieldsQueryFb
     * and delivers it asynchronously to the callback.
     */
    public static void getFacebookDataWithAccessToken(AccessToken accessToken, final SocialManagerListener.onGetFacebookDataWithAccessTokenCallback callback) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject user, GraphResponse graphResponse) {
                if (user != null) {
                    // An exception thrown inside the listener's onSuccess is caught here and
                    // reported to the same listener's onError with its localized message.
                    try {

                        callback.onSuccess(user);

                    } catch (Exception ex) {

                        callback.onError(ex.getLocalizedMessage());
                    }
                } else {
                    // A null user object reaches the listener as the USER_IS_NULL message.
                    callback.onError(USER_IS_NULL);
                }


            }


        });
        Bundle parameters = new Bundle();
        parameters.putString(FIELDS, Utils.getFieldsQueryFb());
        request.setParameters(parameters);
        request.executeAsync();
    }


    public static void registerFacebookNewApiCallback(final Activity activity, CallbackManager callbackManager, final SocialManagerListener.onLoginAwsCallback callback) {

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        isCallbackFromNativeFacebook = false;
                        // One loading dialog per login. done() hides it whatever the outcome, a
                        // failed call included.
                        final CustomsLoadingDialog mDialog = new CustomsLoadingDialog(activity);
                        // Sends the SDK token to ApiManager. beforeQuery shows the dialog, and
                        // each outcome below hides it before notifying the listener.
                        ApiManager.connectWithFacebook(loginResult.getAccessToken().getToken(), new ApiManagerListener.onConnectFacebookCallback() {
                            @Override
                            public void beforeQuery() {
                                mDialog.setShowDialog(true);
                            }

                            @Override
                            public void error(String errorCode, String message) {
                                mDialog.setShowDialog(false);
                                callback.onError(errorCode, message);
                            }

                            @Override
                            public void onNewUser(String fbId, String firstName, String lastName, String email) {

                                mDialog.setShowDialog(false);
                                // The same SDK token is passed on together with the profile fields
                                // for the new-user path.
                                callback.onNewUser(fbId, firstName, lastName, email, loginResult.getAccessToken().getToken());

                            }

                            @Override
                            public void done() {
                                mDialog.setShowDialog(false);

                            }

                            @Override
                            public void success() {
                                mDialog.setShowDialog(false);
                                // The login event is posted on the default EventBus before
                                // callback.onSuccess is called.
                                EventBus.getDefault().post(new UserEvent(UserEvent.UserState.Login));
                                callback.onSuccess();
                            }

                        }
                        );

                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }

                    @Override
                    public void onError(FacebookException e) {
                        // Passes the exception's hashCode as text in the error-code slot, so a
                        // hash of 12345 becomes "12345"; the message is passed unchanged.
                        callback.onError(String.valueOf(e.hashCode()), e.getMessage());
                    }
                });
    }


}
