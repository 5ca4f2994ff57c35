/*
 * Persists the app's small settings in one private SharedPreferences file: first-run flags, job
 * filter values, and the session and reset tokens. init creates a single process-wide instance and
 * getInstance returns it. Each getter supplies its own default for a missing key. Each setter
 * writes with apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package co.welvivex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    private static final String PREF_FIRST_OPEN = "PrefFirstOpen";

    private static final String PREF_FILTER_POSITION = "PrefFilterPosition";
    private static final String PREF_FILTER_INDUSTRY = "PrefFilterIndustry";
    private static final String PREF_FILTER_LOCATION = "PrefFilterLocation";
    private static final String PREF_FILTER_KEYWORD = "PrefFilterKeyword";

    /**
     * Name of the preferences file that holds every key in this class.
     */
    private static final String PREF_GETLINKS = "Getlinks";
    private static final String PREF_GETLINKS_TOKEN = "PrefGetlinksToken";
    /**
     * Prefix for getBearerGetlinksToken; the trailing space separates the scheme from the token.
     */
    private static final String BEARER = "Bearer ";
    private static final String PREF_RESET_TOKEN = "PrefResetToken";
    private static final String PREF_UPDATE_TOKEN = "PrefUpdateToken";
    private static final String PREF_FIRST_CAMERA_REQUEST = "PrefFirstCameraRequest";
    private static final String PREF_FIRST_OPEN_SELECT_COUNTRY = "PrefFirstOpenSelectCountry";

    Context mContext;
    SharedPreferences mPref;
    /**
     * Assigned only by init; getInstance throws NullPointerException until init has run, so init
     * must be called before the first getInstance.
     */
    private static PrefUtils instance = null;

    /**
     * The constructor is public, so extra instances can be built. getSharedPreferences returns the
     * same object for the same name in one process, so they all see the same values.
     */
    public PrefUtils(Context mContext) {
        this.mContext = mContext;
        this.mPref = mContext.getSharedPreferences(PREF_GETLINKS,
                Context.MODE_PRIVATE);
    }

    /**
     * Calling init again replaces the instance. The context is held in a static field, so an
     * application context avoids holding a screen.
     */
    public static void init(Context appContext) {
        instance = new PrefUtils(appContext);
    }

    public static PrefUtils getInstance() {
        if (null == instance)
            throw new NullPointerException();
        return instance;
    }

    public boolean isFirstOpen() {
        // Defaults to true, so a fresh install reports a first open until setFirstOpen(false) is
        // stored.
        return mPref.getBoolean(PREF_FIRST_OPEN, true);
    }

    public void setFirstOpen(Boolean isFirstOpen) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean(PREF_FIRST_OPEN, isFirstOpen);
        mEditor.apply();
    }


    public int getPosition() {
        // Returns -1 when no position has been stored; getIndustry uses the same default.
        return mPref.getInt(PREF_FILTER_POSITION, -1);
    }

    public void setPosition(int position) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putInt(PREF_FILTER_POSITION, position);
        mEditor.apply();
    }


    public int getIndustry() {
        return mPref.getInt(PREF_FILTER_INDUSTRY, -1);
    }

    public void setIndustry(int industry) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putInt(PREF_FILTER_INDUSTRY, industry);
        mEditor.apply();
    }


    public boolean isNeedUpdateToken() {
        // Defaults to true, so the token update counts as needed until setUpdateTokenStatus(false)
        // is stored.
        return mPref.getBoolean(PREF_UPDATE_TOKEN, true);
    }

    public void setUpdateTokenStatus(boolean status) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean(PREF_UPDATE_TOKEN, status);
        mEditor.apply();
    }


    /**
     * Returns the empty default both when nothing is stored and after a wrongly typed value is
     * removed, so the next read succeeds normally.
     */
    public String getLocation() {
        String return_value = "";

        try {
            return_value = mPref.getString(PREF_FILTER_LOCATION, "");
        } catch (ClassCastException e) {
            // A value of another type is stored under this key; drop it.
            mPref.edit().remove(PREF_FILTER_LOCATION).apply();
        }
        return return_value;
    }

    public void setLocation(String location) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putString(PREF_FILTER_LOCATION, location);
        mEditor.apply();
    }

    public String getKeyword() {
        return mPref.getString(PREF_FILTER_KEYWORD, "");
    }

    public void setKeyword(String keyword) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putString(PREF_FILTER_KEYWORD, keyword);
        mEditor.apply();
    }

    public String getGetlinksToken() {
        return mPref.getString(PREF_GETLINKS_TOKEN, "");

    }
    /**
     * Reads the same stored token with BEARER prepended; for example, stored abc gives "Bearer
     * abc".
     */
    public String getBearerGetlinksToken() {
        return  BEARER + mPref.getString(PREF_GETLINKS_TOKEN, "");

    }


    public void setGetlinksToken(String token) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putString(PREF_GETLINKS_TOKEN, token);
        mEditor.apply();
    }


    public String getResetToken() {
        return mPref.getString(PREF_RESET_TOKEN, "");

    }


    public void setResetToken(String token) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putString(PREF_RESET_TOKEN, token);
        mEditor.apply();
    }

    public void setFirstAskCameraStoragePermission(Boolean firstAskCameraStoragepermission) {

        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean(PREF_FIRST_CAMERA_REQUEST, firstAskCameraStoragepermission);
        mEditor.apply();
    }

    public Boolean isFirstAskCameraStoragePermission() {
        // Unlike the other first-time flags, this one defaults to false, so it reads true only
        // after setFirstAskCameraStoragePermission(true).
        return mPref.getBoolean(PREF_FIRST_CAMERA_REQUEST, false);
    }

    public Boolean isFirstOpenSelectCountry() {
        return mPref.getBoolean(PREF_FIRST_OPEN_SELECT_COUNTRY, true);

    }

    public void setPrefFirstOpenSelectCountry(Boolean isFirst) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putBoolean(PREF_FIRST_OPEN_SELECT_COUNTRY, isFirst);
        mEditor.apply();
    }
}
