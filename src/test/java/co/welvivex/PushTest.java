/*
 * Drives the push-messaging service under Robolectric: each message is built from a title, a body
 * and key/value data, handed straight to onMessageReceived, and the notification it posts is read
 * back from the shadowed NotificationManager. The tests check the notification's texts and the
 * screen its content intent opens. They also check that a message missing its title or its data
 * posts nothing, and that an unparsable payload is reported through Crashlytics.lastException. A
 * last test checks that a token refresh stores the device token against the signed-in member in
 * the test server's store.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import co.welvivex.activity.EditSalaryActivity;
import co.welvivex.activity.MainActivity;
import co.welvivex.service.GetlinksFirebaseInstanceIDService;
import co.welvivex.service.GetlinksFirebaseMessagingService;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Issue 7: J44 a push message becomes a notification; J45 a new push token is sent to the backend. */
public class PushTest extends AppTestBase {

    @Test
    public void messageWithTitleAndBodyShowsNotificationOpeningItsScreen() {
        // Data pairs alternate key and value, so this message carries action=news and payload={}.
        Notification news = push("New offers", "Two companies saw your profile", "action", "news", "payload", "{}");
        assertEquals("New offers", news.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Two companies saw your profile", news.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads back the intent the PendingIntent was built from, so the target
        // component and its extras can be checked without firing it.
        Intent open = shadowOf(news.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Building the target with that intent shows the screen accepts it; setup would throw if
        // it did not.
        Robolectric.buildActivity(MainActivity.class, open).setup();

        // A Company action opens EditSalaryActivity and copies the payload's name field into a
        // "name" extra.
        Notification company = push("Siam Pixel Works", "wants to meet you",
                "action", "Company", "payload", "{\"name\":\"Siam Pixel Works\"}");
        open = shadowOf(company.contentIntent).getSavedIntent();
        assertEquals(EditSalaryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Siam Pixel Works", open.getStringExtra("name"));
        Robolectric.buildActivity(EditSalaryActivity.class, open).setup();
    }

    @Test
    public void messageWithoutTitleOrDataIsDroppedAndBadPayloadReported() {
        // With valid data but no title or body, nothing is posted.
        assertNull(push(null, null, "action", "news", "payload", "{}"));
        // With a title and body but no data pairs, nothing is posted either.
        assertNull(push("New offers", "Two companies saw your profile"));
        // Cleared first, so the next assertion can only see an exception from this one delivery.
        Crashlytics.lastException = null;
        // The payload is malformed JSON: the message is dropped and the JSONException is reported
        // instead of thrown.
        assertNull(push("New offers", "Two companies saw your profile", "action", "news", "payload", "{oops"));
        assertTrue(Crashlytics.lastException instanceof JSONException);
    }

    @Test
    public void tokenRefreshSendsTokenOfSignedInUser() {
        // A user is signed in first so the token can be tied to a member's e-mail.
        signInSeededUser();
        Robolectric.setupService(GetlinksFirebaseInstanceIDService.class).onTokenRefresh();
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        // The device record reaches the store asynchronously, so the check polls until the token
        // key appears.
        waitFor(() -> server.store().devices.get(pushToken) != null);
        assertEquals("nok@example.com", server.store().devices.get(pushToken).email());
    }

    /** Delivers a message (data as key, value pairs) and returns the notification it shows, or null. */
    private static Notification push(String title, String body, String... data) {
        Map<String, String> map = new HashMap<>();
        // Data is read in pairs; an odd count makes data[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        // A fresh service instance is set up for each delivery.
        Robolectric.setupService(GetlinksFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(map, title, body));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is read; a message that posted nothing leaves it null.
        Notification notification = shadowOf(manager).getNotification(1);
        // Cancelling everything keeps one call's notification from being read back by the next
        // call.
        manager.cancelAll();
        return notification;
    }
}
