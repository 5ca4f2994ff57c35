/*
 * Callback interfaces for Facebook sign-in and account linking. Outcomes arrive through separate
 * methods instead of a result object, and the onNewUser and onLink methods carry the profile
 * fields a caller needs to go on.
 */
package co.welvivex.listenner;

import org.json.JSONObject;

public class SocialManagerListener {
    public interface onNewFacebookUserCallback {
        void onLink(String facebookID, String strEmail, String strFirstName, String strLastName, String strGender, String link, String location);

        void onCancel();
    }

    public interface onEmailDuplicateCallback {
        void onLink(String emailDuplicate, String Facebook_ID);

        void onCancel();
    }

    public interface onLinkCallback {
        void success();

        void error(String errorCode, String messError);

    }

    public interface onLoginAwsCallback {
        void onSuccess();

        void onCancel();

        void onError(String errorCode, String messError);

        void onNewUser(String facebookID, String firstName, String lastName, String email, String facebookToken);

    }

    public interface onGetFacebookDataWithAccessTokenCallback {
        /**
         * Delivers the raw JSONObject, the same input type FacebookResultModel's constructor
         * takes.
         */
        void onSuccess(JSONObject object);


        void onError(String errorMess);
    }
}
