package co.welvivex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import co.welvivex.activity.MainActivity;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.PrefUtils;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's screen tests: the backend replacement runs on the api_base_url setting's port, the main
 * looper is idled after each step, and ButterKnife's shared click guard is re-armed before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (where Retrofit answers) until the condition holds, for 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** Signs a seeded user of the backend replacement in through the app's own ApiManager. */
    protected static void signIn(String email, String password) {
        final boolean[] done = new boolean[1];
        ApiManager.logIn(email, password, new ApiManagerListener.onLoginCallback() {
            @Override public void beforeQuery() {}
            @Override public void success() { done[0] = true; }
            @Override public void error(String errorCode, String message) { throw new AssertionError(message); }
            @Override public void done() {}
        });
        waitFor(() -> done[0]);
    }

    protected static void signInSeededUser() {
        signIn("nok@example.com", "nok12345");
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the latest dialog's confirm question with its positive button. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the main screen (signed in beforehand) and turns the profile's pager to the given tab. */
    protected static <T extends Fragment> T profileTab(Class<T> type, int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.vpProfile) != null);
        ((ViewPager) main.findViewById(R.id.vpProfile)).setCurrentItem(page);
        idle();
        T found = find(main.getSupportFragmentManager(), type);
        assertNotNull(found);
        waitFor(() -> found.getView() != null);
        return found;
    }

    /** The first fragment of that type in the manager or, depth first, in its fragments' child managers. */
    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f == null ? null : find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    protected static Intent nextStartedActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static PrefUtils prefs() {
        return PrefUtils.getInstance();
    }
}
