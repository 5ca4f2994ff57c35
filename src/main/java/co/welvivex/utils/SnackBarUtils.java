package co.welvivex.utils;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * One-line Snackbar helpers. The duration is a Snackbar.LENGTH_* value (-1 short, 0 long).
 */
public class SnackBarUtils {

    public static void showSnackbar(View view, String message, int duration) {
        Snackbar.make(view, message, duration).show();
    }

    public static void showSnackbar(View view, @StringRes int message, int duration) {
        Snackbar.make(view, message, duration).show();
    }
}
