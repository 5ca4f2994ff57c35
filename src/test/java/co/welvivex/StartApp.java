/*
 * Starts BackendServer on the port taken from the app's api_base_url and builds the launcher
 * activity found through the package manager. It then idles the main looper for about a second so
 * server replies can land, prints the visible texts and any activity started on top, and draws the
 * window into a PNG. The Config qualifiers fix the screen size for the picture, and NATIVE
 * graphics mode makes drawing produce real pixels.
 */
package co.welvivex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start example (not a test: `mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`): starts the
 * backend replacement, launches the manifest's launcher activity, prints the texts on screen and saves
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must listen on the port that the app's base URL names, so the app's requests
        // reach it.
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        BackendServer server = BackendServer.start(URI.create(url).getPort());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
            Activity main = controller.get();
            // Fifty rounds of idling with 20 ms sleeps give background replies about a second to
            // be posted to the main looper and run.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View decor = main.getWindow().getDecorView();
            System.out.println("== " + main.getClass().getSimpleName() + " ==");
            printTexts(decor);
            // A non-null intent means the launcher activity has already started another screen on
            // top of itself.
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null) {
                System.out.println("== on top: " + next.getComponent().getClassName() + " ==");
            }
            // Maven sets basedir to the project directory; without it, the current directory is
            // used.
            File dir = new File(System.getProperty("basedir", "."), "target/screenshots");
            dir.mkdirs();
            // The bitmap takes the decor view's laid-out size, so the picture covers the whole
            // window.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            // The server is stopped even when a step fails, so the port is freed.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Hidden subtrees and empty TextViews print nothing, and each text goes on its own line.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
