/*
 * Holds one Retrofit instance and the three service interfaces created from it. init stores the
 * application context, getInstance builds the client on its first call, and the getters return the
 * same service objects each time.
 */
package co.welvivex.rest;

import android.content.Context;

import co.welvivex.R;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the app's REST server, whose address is the api_base_url string
 * resource. init must run (the Application does it) before the first getInstance.
 */
public class RestClient {
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    private static Context mContext;
    private static RestClient instance = null;

    private UserService mUserService;
    private MasterDataService mMasterDataService;
    private CompanyService mCompanyService;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held in a static field.
        mContext = context.getApplicationContext();
    }

    public static RestClient getInstance() {
        // Built only once. A later init with another context does not rebuild the client or change
        // its base URL.
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    private RestClient() {
        // User.brith_date arrives as an ISO date, e.g. "1990-04-25".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
                .build();
        mUserService = retrofit.create(UserService.class);
        mMasterDataService = retrofit.create(MasterDataService.class);
        mCompanyService = retrofit.create(CompanyService.class);
    }

    public static String getAppSecret() {
        return APP_SECRET;
    }

    public UserService getUserService() {
        return mUserService;
    }

    public MasterDataService getMasterDataService() {
        return mMasterDataService;
    }

    public CompanyService getCompanyService() {
        return mCompanyService;
    }
}
