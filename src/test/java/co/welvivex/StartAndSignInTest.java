/*
 * Drives first start, the intro, e-mail and Facebook sign-in, forgot-password, sign-out and deep
 * links through real Robolectric activities, checking both the screens and what the test server
 * stored. Robolectric only records an intent that an activity starts. So each flow reads that
 * intent with nextStartedActivity and builds the target itself, as startNext and facebookAccount
 * do. Work that waits on the server is settled with idle and waitFor. The first-open flag and the
 * token in prefs() are the shared state: they decide whether the intro runs and whether the
 * profile tab shows a profile or the sign-in panel.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.welvivex.activity.ForgotPasswordActivity;
import co.welvivex.activity.MainActivity;
import co.welvivex.activity.NewOnBoardingActivity;
import co.welvivex.activity.RegisterActivity;
import co.welvivex.activity.SignInActivity;
import co.welvivex.activity.ViewCompanyActivity;
import co.welvivex.fragment.AboutFragment;
import co.welvivex.fragment.AboutControlFragment;
import co.welvivex.fragment.CompanyControlFragment;
import co.welvivex.fragment.NewProfileFragment;
import co.welvivex.fragment.ProfileControlFragment;
import co.welvivex.fragment.SettingsFragment;
import co.welvivex.utils.CustomsLoadingDialog;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.facebook.login.StandInLoginActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue 7 (J1-J7, J2): start, intro, sign in with e-mail or Facebook, forgot password, sign out, deep links; and
 * issue 6's start: the launcher's pages behind the bottom bar.
 */
public class StartAndSignInTest extends AppTestBase {

    @Test
    public void firstStartShowsBottomBarSendsPushTokenAndOpensIntro() {
        // The first-open flag is not cleared here, so MainActivity starts the intro during setup,
        // while its bottom bar still shows four items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).getItemsCount());
        assertEquals(NewOnBoardingActivity.class.getName(), nextStartedActivity(main).getComponent().getClassName());
        // The push token is registered with the server even without a sign-in, and registration
        // runs asynchronously. So the test waits for the key, and a null value then shows that the
        // device is stored with no account.
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        waitFor(() -> server.store().devices.containsKey(pushToken));
        assertNull(server.store().devices.get(pushToken));
    }

    @Test
    public void bottomBarShowsProfileCompaniesAndSettingsPages() {
        // With no token saved, the profile tab shows the sign-in panel instead of a profile.
        MainActivity main = startMain(null);
        assertTrue(texts(page(main, ProfileControlFragment.class)).contains("Sign in or register"));
        tab(main, 1);
        // The company list comes from the server, so the test waits until a seeded company appears
        // in rvCompany before reading the rest of the page.
        waitFor(() -> texts(page(main, CompanyControlFragment.class).findViewById(R.id.rvCompany))
                .contains("Siam Pixel Works"));
        assertTrue(texts(page(main, CompanyControlFragment.class)).contains("Mekong Learning"));
        tab(main, 2);
        // While signed out, the third tab holds AboutFragment rather than SettingsFragment, as the
        // sign-out test also checks.
        assertNotNull(page(main, AboutFragment.class));
        assertTrue(texts(page(main, AboutControlFragment.class)).contains("Privacy Policy"));
    }

    @Test
    public void introPagesThroughNextAndFinishOnce() {
        // The indicator has one child per intro page, four here. btnStart moves from page 0 to 1
        // and each btnNext moves one page on, so two clicks reach page 3, where btnNext is hidden.
        NewOnBoardingActivity activity = Robolectric.buildActivity(NewOnBoardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpOnBoarding);
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.indicator)).getChildCount());
        click(activity.findViewById(R.id.btnStart));
        assertEquals(1, pager.getCurrentItem());
        click(activity.findViewById(R.id.btnNext));
        click(activity.findViewById(R.id.btnNext));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.btnNext).getVisibility());
        // Reaching the last page does not close the intro; btnFinish does, and it also clears the
        // first-open flag.
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.btnFinish));
        assertTrue(activity.isFinishing());
        assertFalse(prefs().isFirstOpen());
        // With the flag cleared, a new MainActivity starts nothing, so the intro appears only
        // once.
        assertNull(nextStartedActivity(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void introClosesOnSignInAndOnSwipePastTheEnd() {
        NewOnBoardingActivity activity = Robolectric.buildActivity(NewOnBoardingActivity.class).setup().get();
        // Skipping opens SignInActivity, closes the intro and clears the flag, just as finishing
        // does.
        click(activity.findViewById(R.id.intro_btn_skip));
        assertEquals(SignInActivity.class.getName(), nextStartedActivity(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(prefs().isFirstOpen());

        // Setting the flag again gives the second intro the same starting state as a first start.
        prefs().setFirstOpen(true);
        activity = Robolectric.buildActivity(NewOnBoardingActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpOnBoarding);
        // The pager jumps to the last page without animation and settles; a left swipe past the
        // end must then finish the intro and clear the flag.
        pager.setCurrentItem(3, false);
        idle();
        swipeLeft(pager);
        assertTrue(activity.isFinishing());
        assertFalse(prefs().isFirstOpen());
    }

    @Test
    public void signInFromProfileTabShowsTheProfile() {
        // The controller is kept so MainActivity can be paused and stopped while SignInActivity is
        // in front, then restarted and resumed once sign-in finishes. The profile is checked only
        // after that return.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The flag is cleared before setup so no intro is started, and the next started activity
        // is the one the sign-in click opens.
        prefs().setFirstOpen(false);
        MainActivity main = controller.setup().get();
        click(page(main, ProfileControlFragment.class).findViewById(R.id.btSignIn));
        SignInActivity signIn = startNext(main, SignInActivity.class);
        controller.pause().stop();
        // The e-mail is typed with spaces around it, yet the account behind the issued token has
        // the bare address, so sign-in trims the input.
        type(signIn, R.id.etUsername, " nok@example.com ");
        type(signIn, R.id.etPassword, "nok12345");
        click(signIn.findViewById(R.id.btnSignIn));
        waitFor(signIn::isFinishing);
        // The token saved in prefs must be one the server issued for this account.
        String token = prefs().getGetlinksToken();
        assertEquals("nok@example.com", server.store().tokens.get(token).email());
        // After sign-in, some device entry is linked to the signed-in account; this happens
        // asynchronously, hence the wait.
        waitFor(() -> server.store().devices.containsValue(server.store().tokens.get(token)));
        controller.restart().resume();
        idle();
        // A hidden flNoLoginView together with a NewProfileFragment and a SettingsFragment shows
        // that the main screen switched to its signed-in pages.
        assertEquals(View.GONE, page(main, ProfileControlFragment.class).findViewById(R.id.flNoLoginView).getVisibility());
        assertNotNull(page(main, NewProfileFragment.class));
        assertNotNull(page(main, SettingsFragment.class));
    }

    @Test
    public void signInRefusesBadEmailShortPasswordAndWrongPassword() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // An address with no dot after the @ is refused, and the validate_email text appears in
        // the view tree.
        type(signIn, R.id.etUsername, "nok@example");
        type(signIn, R.id.etPassword, "nok12345");
        click(signIn.findViewById(R.id.btnSignIn));
        assertTrue(texts(signIn.findViewById(R.id.rootView)).contains(signIn.getString(R.string.validate_email)));
        type(signIn, R.id.etUsername, "nok@example.com");
        // A short password padded with spaces is refused with the validate_password text.
        type(signIn, R.id.etPassword, " nok1 ");
        click(signIn.findViewById(R.id.btnSignIn));
        assertTrue(texts(signIn.findViewById(R.id.rootView)).contains(signIn.getString(R.string.validate_password)));
        // Neither refusal opened a dialog, so both checks run before the loading dialog that a
        // server call shows.
        assertNull(ShadowDialog.getLatestDialog());

        // A well-formed but wrong password reaches the server. The server's error text shows, the
        // loading dialog is closed, no token is saved and the screen stays open.
        type(signIn, R.id.etPassword, "nok12346");
        click(signIn.findViewById(R.id.btnSignIn));
        waitFor(() -> texts(signIn.findViewById(R.id.rootView)).contains("Username or password wrong"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", prefs().getGetlinksToken());
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void facebookSignInOfLinkedAccountAndRegistrationOfUnknownOne() {
        // Seeds the account's facebook_id as the e-mail's hashCode with the sign bit cleared, so
        // it is never negative. The second Facebook sign-in below expects this id to match the
        // account with that e-mail.
        server.store().member("nok@example.com").user.addProperty("facebook_id",
                String.valueOf("nok@example.com".hashCode() & 0x7fffffff));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // An unknown Facebook account is not signed in. It is passed to RegisterActivity with
        // name, last name, e-mail and Facebook token as extras.
        click(signIn.findViewById(R.id.btnSignInFacebook));
        facebookAccount(signIn, "Minh", "Tran", "minh.fb@example.com");
        // waitForStart is needed because RegisterActivity starts after a server answer, not
        // straight after the click.
        Intent register = waitForStart(signIn, RegisterActivity.class);
        assertEquals("Minh", register.getStringExtra("name"));
        assertEquals("Tran", register.getStringExtra("lastname"));
        assertEquals("minh.fb@example.com", register.getStringExtra("email"));
        assertTrue(register.getStringExtra("facebook_token").startsWith("fbstub:"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The same button with the linked account's e-mail signs in directly and closes
        // SignInActivity.
        click(signIn.findViewById(R.id.btnSignInFacebook));
        facebookAccount(signIn, "Nok", "Srisuk", "nok@example.com");
        waitFor(signIn::isFinishing);
        assertEquals("nok@example.com", server.store().tokens.get(prefs().getGetlinksToken()).email());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void facebookFromProfileTabShowsProfileAndFailedCallClosesDialog() {
        server.store().member("nok@example.com").user.addProperty("facebook_id",
                String.valueOf("nok@example.com".hashCode() & 0x7fffffff));
        MainActivity main = startMain(null);
        View profile = page(main, ProfileControlFragment.class);
        // From the profile tab, the Facebook result goes to MainActivity, which then shows the
        // profile in place of the sign-in panel.
        click(profile.findViewById(R.id.btFb));
        facebookAccount(main, "Nok", "Srisuk", "nok@example.com");
        waitFor(() -> page(main, NewProfileFragment.class) != null);
        assertEquals(View.GONE, profile.findViewById(R.id.flNoLoginView).getVisibility());

        // With the server stopped and no token saved, the Facebook sign-in call fails.
        server.stop();
        prefs().setGetlinksToken("");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn.findViewById(R.id.btnSignInFacebook));
        facebookAccount(signIn, "Ann", "Lee", "ann@example.com");
        // The latest of the two dialogs shown is the CustomsLoadingDialog for the failed call, and
        // the error must close it.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomsLoadingDialog);
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void forgotPasswordSendsEmailAndRegisterOpensRegistration() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The reset request reaches the server with the typed e-mail, and a confirmation
        // AlertDialog appears once the server answers.
        click(signIn.findViewById(R.id.btnForgotPassword));
        ForgotPasswordActivity forgot = startNext(signIn, ForgotPasswordActivity.class);
        type(forgot, R.id.etForgotEmail, "minh@example.com");
        click(forgot.findViewById(R.id.btnReset));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("minh@example.com", server.store().resets.get(0).get("email").getAsString());
        // Pressing the dialog's positive button closes the forgot-password screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(forgot.isFinishing());

        // btnRegister still opens RegisterActivity from the finishing forgot-password activity.
        click(forgot.findViewById(R.id.btnRegister));
        assertEquals(RegisterActivity.class.getName(), nextStartedActivity(forgot).getComponent().getClassName());
    }

    @Test
    public void signOutFromSettingsShowsAboutAndSignInPanel() {
        // The token is stored before MainActivity starts, so the screen opens signed in and the
        // device entry gets linked to the account.
        signInSeededUser();
        String pushToken = FirebaseInstanceId.getInstance().getToken();
        MainActivity main = startMain(null);
        waitFor(() -> server.store().devices.get(pushToken) != null);
        tab(main, 2);
        // Logging out clears the token at once and swaps SettingsFragment back to AboutFragment.
        // The server unlinks the device only later, hence the wait.
        click(page(main, SettingsFragment.class).findViewById(R.id.flLogout));
        assertEquals("", prefs().getGetlinksToken());
        assertNotNull(page(main, AboutFragment.class));
        assertNull(page(main, SettingsFragment.class));
        waitFor(() -> server.store().devices.get(pushToken) == null);
        tab(main, 0);
        assertEquals(View.VISIBLE, page(main, ProfileControlFragment.class).findViewById(R.id.flNoLoginView).getVisibility());
        assertNull(page(main, NewProfileFragment.class));
    }

    @Test
    public void signInAgainAfterSignOutShowsTheOtherUser() {
        // If a profile from the first user were kept after sign-out, the final wait for the second
        // user's name would fail.
        signInSeededUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        prefs().setFirstOpen(false);
        MainActivity main = controller.setup().get();
        // Waits for the first user's name before signing out, so the later name change proves the
        // profile was reloaded.
        waitFor(() -> "Nok Srisuk".equals(shownName(main)));
        tab(main, 2);
        click(page(main, SettingsFragment.class).findViewById(R.id.flLogout));
        tab(main, 0);
        click(page(main, ProfileControlFragment.class).findViewById(R.id.btSignIn));
        SignInActivity signIn = startNext(main, SignInActivity.class);
        controller.pause().stop();
        type(signIn, R.id.etUsername, "minh@example.com");
        type(signIn, R.id.etPassword, "minh12345");
        click(signIn.findViewById(R.id.btnSignIn));
        waitFor(signIn::isFinishing);
        controller.restart().resume();
        waitFor(() -> "Minh Tran".equals(shownName(main)));
    }

    @Test
    public void deepLinksOpenRegistrationSignInCompaniesOrCompanyPage() {
        // A /register link starts RegisterActivity and a /login link starts SignInActivity.
        assertEquals(RegisterActivity.class.getName(),
                nextStartedActivity(startMain("https://company.example/register")).getComponent().getClassName());
        assertEquals(SignInActivity.class.getName(),
                nextStartedActivity(startMain("https://company.example/login")).getComponent().getClassName());
        // A /companies link selects page 1 in both the pager and the bottom bar, and starts no
        // activity.
        MainActivity main = startMain("https://company.example/companies");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
        assertEquals(1, ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).getCurrentItem());
        assertNull(nextStartedActivity(main));
        // The same link sent to an already running MainActivity through newIntent must also switch
        // to page 1.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/companies")));
        idle();
        assertEquals(1, ((ViewPager) running.get().findViewById(R.id.vpMain)).getCurrentItem());

        // Any other path opens ViewCompanyActivity, which loads and shows the company that the
        // path names.
        ViewCompanyActivity company = startNext(startMain("https://company.example/lion-gate-commerce"),
                ViewCompanyActivity.class);
        waitFor(() -> texts(company.getWindow().getDecorView()).contains("Lion Gate Commerce"));
    }

    // ---- helpers ----

    /** MainActivity after the intro, opened by the launcher or (link != null) by a link. */
    private static MainActivity startMain(String link) {
        // Clearing first-open keeps the intro from being the first started intent, so callers can
        // read the link's target with nextStartedActivity.
        prefs().setFirstOpen(false);
        // ACTION_MAIN acts like a launcher start, and ACTION_VIEW with a Uri acts like opening a
        // link.
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets work posted during setup run, such as link handling and fragment
        // transactions, before callers inspect the screen.
        idle();
        return main;
    }

    private static void tab(MainActivity main, int position) {
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        // Selecting a bottom-bar item must also move vpMain to the same position, so every tab
        // switch checks that link.
        idle();
        assertEquals(position, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
    }

    private static String shownName(MainActivity main) {
        // Returns null while no NewProfileFragment is shown, so waitFor can keep polling until the
        // profile has loaded.
        View profile = page(main, NewProfileFragment.class);
        return profile == null ? null : ((TextView) profile.findViewById(R.id.tvName)).getText().toString();
    }

    /** The view of the shown fragment of that class in the activity, its pages or their children; null if none. */
    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        // The search goes depth first, top-level fragments before their children in list order,
        // and the first match wins.
        return find(main.getSupportFragmentManager().getFragments(), cls);
    }

    private static View find(List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            // Fragments that are not added, or that have no view, never match.
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                return f.getView();
            }
            // Child managers are searched only for added fragments.
            View child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        // The target is built from the recorded intent itself, so its extras and data reach the
        // new activity.
        Intent intent = nextStartedActivity(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent waitForStart(Activity from, Class<? extends Activity> cls) {
        // peekNextStartedActivity only looks at the queue, so the wait leaves the intent for
        // nextStartedActivity to take.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = nextStartedActivity(from);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Fills the Facebook stand-in's screen the host started and hands its result back to the host. */
    private static void facebookAccount(Activity host, String first, String last, String email) {
        // The host's click started the Facebook login screen for a result. That intent builds the
        // screen, which is filled in. The result it sets goes back to the host through
        // receiveResult, which calls the host's onActivityResult.
        Intent request = nextStartedActivity(host);
        StandInLoginActivity login = Robolectric.buildActivity(StandInLoginActivity.class, request).setup().get();
        type(login, StandInLoginActivity.ID_FIRST_NAME, first);
        type(login, StandInLoginActivity.ID_LAST_NAME, last);
        type(login, StandInLoginActivity.ID_EMAIL, email);
        click(login.findViewById(StandInLoginActivity.ID_CONTINUE));
        shadowOf(host).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        idle();
    }

    private static void swipeLeft(View view) {
        // Touches down 10 px inside the right edge at mid-height. It then moves left 60 px every
        // 10 ms for five steps and lifts at x - 300 after 60 ms, so the pager sees a 300 px drag.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float x = view.getWidth() - 10f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 300, y, 0));
        idle();
    }

    /** The texts of the shown TextViews under view. */
    static String texts(View view) {
        // Each text is followed by a newline; callers test the result with contains.
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A null view is also accepted, as findViewById can return one. isShown is false when the
        // view or any ancestor is not visible, so hidden panels add no text.
        if (view == null || !view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
