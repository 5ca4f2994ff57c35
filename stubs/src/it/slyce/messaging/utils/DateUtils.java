// Stand-in for Slyce Messaging's DateUtils: a chat timestamp relative to now ("5 minutes ago").
package it.slyce.messaging.utils;

public class DateUtils {
    public static String getTimestamp(long date) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
