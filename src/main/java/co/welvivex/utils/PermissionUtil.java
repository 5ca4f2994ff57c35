package co.welvivex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and a route to the app's system settings page.
 */
public class PermissionUtil {

    public static boolean hasSelfPermission(Context mContext, String permission) {

        // Any result other than PERMISSION_DENIED counts as granted.
        return ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_DENIED;
    }

    	/**
    	 * Falls back to the generic applications list when no activity handles the per-app details
    	 * screen.
    	 */
    	public static void showSettingsPage(Context context) {
        try {
            // Open the specific App Info page:
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Open the generic Apps page:
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        }
    }

    /**
     * Returns false if any of the given permission results is denied, or if there are none
     * (a cancelled request), true otherwise.
     */
    	public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                // A permission was denied by the user.
                return false;
            }
        }
        return true;
    }



}
