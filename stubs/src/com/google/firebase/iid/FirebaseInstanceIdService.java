// Stand-in for Firebase's FirebaseInstanceIdService: a plain Service whose onTokenRefresh() a
// subclass overrides. The stand-in token never rotates, so nothing calls it on its own.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
