package co.welvivex;

import android.app.Application;

import co.welvivex.rest.RestClient;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.PrefUtils;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Sets up the app-wide singletons before any screen starts.
 */
public class WelvivexApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PrefUtils.init(this);
        RestClient.init(this);
        AnalyticSingleton.getInstance().init(this);
        FirebaseInstanceId.init(this);
    }
}
