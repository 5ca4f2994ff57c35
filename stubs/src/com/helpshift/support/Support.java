// Stand-in for Helpshift's Support (a remote FAQ/chat service): opens StandInSupportActivity titled
// "FAQ" or "Contact us".
package com.helpshift.support;

import android.app.Activity;
import android.content.Intent;

public class Support {
    public static void showFAQs(Activity activity) {
        show(activity, "FAQ");
    }

    public static void showConversation(Activity activity) {
        show(activity, "Contact us");
    }

    private static void show(Activity activity, String title) {
        activity.startActivity(new Intent(activity, StandInSupportActivity.class)
                .putExtra(StandInSupportActivity.EXTRA_TITLE, title));
    }
}
