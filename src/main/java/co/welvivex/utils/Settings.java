/*
 * Clears two cached values kept in the private Settings preferences file.
 */
package co.welvivex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

    private static final String PREF_SETTINGS_PARTICIPANT = "ParticipantDTO";
    private static final String PREF_SETTINGS = "Settings";
    private static final String PREF_SETTINGS_JOBCARD_MODEL_DTO = "JobCardModelDTO";
    Context mContaxt;
    SharedPreferences mPref;

    public Settings(Context mContaxt) {
        this.mContaxt = mContaxt;
        this.mPref = mContaxt.getSharedPreferences(PREF_SETTINGS,
                Context.MODE_PRIVATE);
    }


    /**
     * Overwrites both keys with empty strings rather than removing them, and commit writes to disk
     * synchronously before returning.
     */
    public void clearCacheAllData(Context mContext) {
        SharedPreferences.Editor mEditor = mPref.edit();
        mEditor.putString(PREF_SETTINGS_PARTICIPANT, "");
        mEditor.putString(PREF_SETTINGS_JOBCARD_MODEL_DTO, "");
        mEditor.commit();
    }



}
