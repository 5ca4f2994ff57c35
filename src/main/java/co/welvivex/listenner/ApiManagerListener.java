/*
 * Callback interfaces for asynchronous ApiManager calls. All but onCheckLoginCallback extend
 * baseAwsCallback, so callers implement beforeQuery and error plus a success method typed to the
 * result, and done.
 */
package co.welvivex.listenner;

import co.welvivex.model.User;

import java.util.List;

public class ApiManagerListener {
    public interface baseAwsCallback {
        void beforeQuery();

        void error(String errorCode, String message);
    }

    public interface onCallback extends baseAwsCallback {
        void success();

        void done();
    }

    public interface onCheckLoginCallback {
        void onLogin();

        void onNoLogin();
    }

    /**
     * These four add nothing to onCallback; they only give each request its own callback type.
     */
    public interface onLoginCallback extends onCallback {
    }

    public interface onSignUpCallback extends onCallback {
    }

    public interface onResetPassWordCallback extends onCallback {
    }

    public interface onSaveCallback extends onCallback {
    }

    public interface onQueryListCallback extends baseAwsCallback {
        /**
         * success receives a raw List, so callers cast the elements themselves.
         */
        void success(List list);

        void done();
    }

    public interface onGetUserCallback extends baseAwsCallback {
        void success(User user);

        void done();
    }

    public interface onGetCallback<T> extends baseAwsCallback {
        void success(T result);

        void done();
    }

    public interface onConnectFacebookCallback extends baseAwsCallback {
        void success();

        void done();

        void onNewUser(String facebookID, String firstName, String lastName, String email);
    }

}
