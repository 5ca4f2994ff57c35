package co.welvivex.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.ArrayRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.text.Spanned;

import co.welvivex.R;

/**
 * The app's alert dialogs, built with the v7 AlertDialog. In the two-listener dialogs the first
 * listener is the negative button and the second the positive one.
 */
public class CustomsAlertDialog {

    public interface AlertExceptionCallback {
        void done();
    }

    /**
     * "No" runs the first listener (it may be null) and "Yes" the second.
     */
    public static void AlertConfirm(Activity activity, String message, DialogInterface.OnClickListener onNo,
                                    DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(R.string.no, onNo)
                .setPositiveButton(R.string.yes, onYes)
                .show();
    }

    public static void AlertError(Activity activity, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void AlertError(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * callback.done() runs when the user presses OK.
     */
    public static void AlertError(Activity activity, String title, String message, final AlertExceptionCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.done();
                    }
                })
                .show();
    }

    public static void AlertSuccess(Activity activity, String title, String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }

    /**
     * "Cancel" runs the first listener and "OK" the second.
     */
    public static void AlertPermissionConfirm(FragmentActivity activity, String title, Spanned message,
                                              DialogInterface.OnClickListener onCancel,
                                              DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, onCancel)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }

    /**
     * A list of the array's items. It is returned unshown; the caller calls show().
     */
    public static AppCompatDialog SelectDialog(Activity activity, @ArrayRes int items, DialogInterface.OnClickListener onSelect) {
        return new AlertDialog.Builder(activity)
                .setItems(items, onSelect)
                .create();
    }
}
