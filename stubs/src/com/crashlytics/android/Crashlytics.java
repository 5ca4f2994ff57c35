// Stand-in for Crashlytics (a remote crash-reporting service): logException writes the exception to
// the Android log and keeps it in Crashlytics.lastException instead of uploading it.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    /** The throwable passed to the latest logException, or null. */
    public static Throwable lastException;

    public static void logException(Throwable throwable) {
        lastException = throwable;
        Log.w(TAG, "logException", throwable);
    }
}
