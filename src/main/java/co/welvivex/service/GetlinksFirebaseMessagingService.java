/*
 * Turns incoming Firebase data messages into a system notification. onMessageReceived reads the
 * lower-cased action, an optional JSON payload and the notification title and body, then hands
 * them to sendSimpleNotification. That method builds a notification that opens MainActivity, or
 * EditSalaryActivity for the "company" action, and posts it under the id held in mId. A payload
 * that is not valid JSON, or a missing title or body, means nothing is shown.
 */
package co.welvivex.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import co.welvivex.R;
import co.welvivex.activity.EditSalaryActivity;
import co.welvivex.activity.MainActivity;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetlinksFirebaseMessagingService  extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * mId is never changed in this class, so every notification is posted under id 1 and replaces
     * the one already on screen.
     */
    private int mId = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = null;
        String body = null;
        String action = "";
        JSONObject payload = null;
        // Messages whose data map is empty are ignored, even if they carry a notification block.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            if (data.containsKey("action")) {
                action = data.get("action").toLowerCase();
            }
            try {
                if (data.containsKey("payload")) {
                    // Invalid JSON throws here and jumps to the catch, so sendSimpleNotification
                    // is never reached for that message.
                    payload = new JSONObject(data.get("payload"));
                }
                if (remoteMessage.getNotification() != null) {
                    title = remoteMessage.getNotification().getTitle();
                    body = remoteMessage.getNotification().getBody();
                }
                sendSimpleNotification(title, body, action, payload);
            } catch (JSONException e) {
                Crashlytics.logException(e);
            }
        }

    }

    private void sendSimpleNotification(String title, String content, String action, JSONObject payload) {
        // Both texts come from the message's notification block; if that block is absent, or
        // either field is missing, nothing is posted.
        if (title == null || content == null) {
            return;
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.noti)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(content);
        Intent resultIntent = new Intent(this, MainActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        if (action != null) {
            try {
                if (action.equals("company")) {
                    mBuilder.setSmallIcon(R.drawable.noti);
                    // resultIntent is replaced before the payload is read, so a null payload
                    // throws the caught NullPointerException after the target is already
                    // EditSalaryActivity; the intent then has no "name" extra.
                    resultIntent = new Intent(this, EditSalaryActivity.class);
                    resultIntent.putExtra("name", payload.optString("name"));
                }
            } catch (NullPointerException e) {
                Crashlytics.logException(e);
            }
        }

        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // mId allows you to update the notification later on.
        mNotificationManager.notify(mId, mBuilder.build());
    }
}
