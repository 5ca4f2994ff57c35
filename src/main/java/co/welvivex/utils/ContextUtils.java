package co.welvivex.utils;

import android.content.Context;

/**
 * Access to the app's preference wrappers from any context.
 */
public class ContextUtils {

    public static Settings getSettings(Context context) {
        return new Settings(context);
    }
}
