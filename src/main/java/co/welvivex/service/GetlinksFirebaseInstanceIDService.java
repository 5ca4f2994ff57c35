package co.welvivex.service;

import android.util.Log;

import co.welvivex.utils.ApiManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Runs each time Firebase rotates the instance ID token. Every refresh re-registers the device
 * through ApiManager.updateDevice.
 */
public class GetlinksFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "GetlinksFirebase";

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token: " + refreshedToken);

        // Register the device with the backend.
        ApiManager.updateDevice(null);
    }
}
