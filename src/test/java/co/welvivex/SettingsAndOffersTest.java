/*
 * Signs in the seeded member and drives MainActivity's bottom-navigation pages against the test
 * server's store. Page 3 is the offers dashboard, each of its tabs listing interview requests of
 * one status, and page 2 is the settings rows. The tests check that declining, moving back and
 * accepting change an interview's status in the store and in the tab lists. They check that
 * currency, language and newsletter choices are saved and read back by a freshly built screen, and
 * that the password, e-mail, About, help, rate and share rows open their screens. Helpers find a
 * status tab among nested fragments, pick from the top list dialog and read stored user fields by
 * key; the analytics identity and the chat text item are checked without the server.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.welvivex.activity.AboutActivity;
import co.welvivex.activity.AcceptRequestInterViewActivity;
import co.welvivex.activity.BaseWebViewActivity;
import co.welvivex.activity.ChangeEmailActivity;
import co.welvivex.activity.ChangePasswordActivity;
import co.welvivex.activity.MainActivity;
import co.welvivex.fragment.AboutControlFragment;
import co.welvivex.fragment.UserDashboardOfferFragment;
import co.welvivex.test.GetlinksCustomMessageType;
import co.welvivex.utils.AnalyticSingleton;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;
import com.helpshift.support.StandInSupportActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import it.slyce.messaging.message.Message;
import it.slyce.messaging.message.MessageSource;
import it.slyce.messaging.message.messageItem.MessageItemType;
import it.slyce.messaging.message.messageItem.master.text.MessageTextViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Offers dashboard, the settings rows, the About/legal/help screens, analytics and the chat message item. */
public class SettingsAndOffersTest extends AppTestBase {

    @Test
    public void offersDashboardListsRequestsByStatusAndExpandsACard() {
        signInSeededUser();
        // Page 3 of the bottom navigation is the offers dashboard.
        MainActivity main = mainOnPage(3);
        // Tab positions differ from status numbers: position 1 is titled Hidden, while the hidden
        // list is the one of status 3.
        assertEquals("Hidden", ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).getText().toString());
        RecyclerView offers = offerList(main, 1);
        // The seeded member has two requests of status 1.
        waitFor(() -> offers.getChildCount() == 2);
        assertEquals("Android Developer", text(offers.getChildAt(0), R.id.textPosition));
        assertEquals("Bangkok", text(offers.getChildAt(0), R.id.textLocation));
        // The empty view sits two levels above the RecyclerView in the tab's own layout, hence the
        // climb through getParent.
        View hiddenTab = (View) offerList(main, 3).getParent().getParent();
        waitFor(() -> hiddenTab.findViewById(R.id.flEmptyView).getVisibility() == View.VISIBLE);
        TextView message = offers.getChildAt(0).findViewById(R.id.textDescription);
        // A collapsed card cuts the description at three lines; a click on the card lifts the
        // limit to Integer.MAX_VALUE.
        assertEquals(3, message.getMaxLines());
        click(offers.getChildAt(0).findViewById(R.id.card));
        assertEquals(Integer.MAX_VALUE, ((TextView) offers.getChildAt(0).findViewById(R.id.textDescription)).getMaxLines());
    }

    @Test
    public void declineHidesAnOfferAndMoveToOfferBringsItBack() {
        signInSeededUser();
        MainActivity main = mainOnPage(3);
        RecyclerView offers = offerList(main, 1);
        RecyclerView hidden = offerList(main, 3);
        waitFor(() -> offers.getChildCount() == 2);
        // Declining sets the request's status to 3 on the server, which moves the card from the
        // status-1 list to the hidden list.
        click(offers.getChildAt(0).findViewById(R.id.buttonDecline));
        waitFor(() -> hidden.getChildCount() == 1 && offers.getChildCount() == 1);
        assertEquals(3, interview(1).get("status").getAsInt());
        // A hidden card shows the move-to-offer button.
        assertEquals(View.VISIBLE, hidden.getChildAt(0).findViewById(R.id.buttonMovetoOffer).getVisibility());

        // Moving back restores status 1, and the card returns to the offers list.
        click(hidden.getChildAt(0).findViewById(R.id.buttonMovetoOffer));
        waitFor(() -> hidden.getChildCount() == 0 && offers.getChildCount() == 2);
        assertEquals(1, interview(1).get("status").getAsInt());
    }

    @Test
    public void acceptSendsTheReplyAndTheRequestShowsAsAccepted() {
        signInSeededUser();
        MainActivity main = mainOnPage(3);
        RecyclerView offers = offerList(main, 1);
        waitFor(() -> offers.getChildCount() == 2);
        // The second card's accept button starts AcceptRequestInterViewActivity with request id 2
        // as an extra.
        click(offers.getChildAt(1).findViewById(R.id.buttonAccept));
        Intent intent = nextStartedActivity(main);
        assertEquals(2, intent.getIntExtra(AcceptRequestInterViewActivity.EXTRA_REQUEST_INVERVIEW_ID, 0));

        AcceptRequestInterViewActivity accept = Robolectric.buildActivity(AcceptRequestInterViewActivity.class, intent).setup().get();
        type(accept, R.id.etMessage, "Tuesday suits me.");
        type(accept, R.id.etTimeZone, "Asia/Bangkok");
        click(accept.findViewById(R.id.tvDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 0 is January, stored as 01.
        date.updateDate(2027, 0, 12);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(accept.findViewById(R.id.tvTime));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        click(accept.findViewById(R.id.btnSend));
        // Sending is asynchronous; the screen finishing marks the reply as stored.
        waitFor(accept::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(accept).getResultCode());
        JsonObject reply = interview(2).getAsJsonObject("reply");
        assertEquals("Tuesday suits me.", reply.get("message").getAsString());
        // The reply keeps date, time and time zone as separate fields; joining them checks all
        // three at once.
        assertEquals("2027-01-12 14:30 Asia/Bangkok", reply.get("date").getAsString() + " "
                + reply.get("time").getAsString() + " " + reply.get("time_zone").getAsString());

        // The accept result is delivered by hand, after which the dashboard drops the accepted
        // card from the offers list.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> offers.getChildCount() == 1);
        ((ViewPager) main.findViewById(R.id.viewPagerDashboard)).setCurrentItem(2);
        idle();
        RecyclerView accepted = offerList(main, 2);
        waitFor(() -> accepted.getChildCount() == 2);
        // Accepted cards hide their action area.
        assertEquals(View.GONE, accepted.getChildAt(1).findViewById(R.id.flAction).getVisibility());
    }

    @Test
    public void recreatedMainScreenShowsTheOffersAgainAndDropsTheOldSettingsPage() {
        signInSeededUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((AHBottomNavigation) controller.get().findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        idle();
        // The settings fragment is kept from before the recreation so its EventBus registration
        // can be checked afterwards.
        AboutControlFragment oldSettings = find(controller.get().getSupportFragmentManager(), AboutControlFragment.class);
        // recreate destroys and rebuilds the activity as a configuration change would.
        controller.recreate();
        idle();
        RecyclerView offers = offerList(controller.get(), 1);
        waitFor(() -> offers.getChildCount() == 2);
        // The destroyed settings page must have left EventBus, or events would keep reaching a
        // dead fragment.
        assertFalse(EventBus.getDefault().isRegistered(oldSettings));
    }

    @Test
    public void currencyIsSavedLowercasedAndShownAgain() {
        signInSeededUser();
        MainActivity main = mainOnPage(2);
        TextView currency = main.findViewById(R.id.tvCurrencyCode);
        // Waits until the settings page is inflated and the currency row shows "-", the text for a
        // member with no currency saved.
        waitFor(() -> main.findViewById(R.id.swEmail) != null && "-".equals(currency.getText().toString()));
        click(main.findViewById(R.id.flCurency));
        // Item 3 of the currency list is saved on the server as lowercase usd and shown uppercased
        // in the row.
        pick(3);
        waitFor(() -> "usd".equals(stored("currency_code")));
        assertEquals("USD", currency.getText().toString());
        // A new MainActivity reloads from the server, so the uppercase code there must come from
        // the stored value.
        TextView again = mainOnPage(2).findViewById(R.id.tvCurrencyCode);
        waitFor(() -> "USD".equals(again.getText().toString()));
    }

    @Test
    public void displayLanguageIsSavedAsTheCountryKeyAndShownAgain() {
        signInSeededUser();
        MainActivity main = mainOnPage(2);
        TextView language = main.findViewById(R.id.tvLanguage);
        waitFor(() -> "Thai".equals(language.getText().toString()));
        click(main.findViewById(R.id.flLanguage));
        // Item 2 of the language list is stored as the key vn under country_code and shown as
        // Vietnamese.
        pick(2);
        waitFor(() -> "vn".equals(stored("country_code")));
        TextView again = mainOnPage(2).findViewById(R.id.tvLanguage);
        waitFor(() -> "Vietnamese".equals(again.getText().toString()));
    }

    @Test
    public void newsletterSwitchIsSavedAndShownAgain() {
        signInSeededUser();
        MainActivity main = mainOnPage(2);
        // Waiting on the language label makes sure the profile has loaded before the switch is
        // read.
        waitFor(() -> "Thai".equals(((TextView) main.findViewById(R.id.tvLanguage)).getText().toString()));
        CompoundButton newsletter = main.findViewById(R.id.swEmail);
        assertFalse(newsletter.isChecked());
        // performClick toggles the switch; idle runs the resulting update.
        newsletter.performClick();
        idle();
        // stored() uses getAsString, so a JSON boolean reads here as "true".
        waitFor(() -> "true".equals(stored("email_subscribers")));
        CompoundButton again = mainOnPage(2).findViewById(R.id.swEmail);
        waitFor(again::isChecked);
        again.performClick();
        idle();
        waitFor(() -> "false".equals(stored("email_subscribers")));
    }

    @Test
    public void theSwitchChangeCausedByLoadingIsNotSent() {
        // The seeded user gets the string "true" before sign-in, so loading the profile turns the
        // switch on without a user tap.
        server.store().member("nok@example.com").user.addProperty("email_subscribers", "true");
        signInSeededUser();
        MainActivity main = mainOnPage(2);
        CompoundButton newsletter = main.findViewById(R.id.swEmail);
        waitFor(newsletter::isChecked);
        // Another setting is saved and awaited, giving any update sent by the loaded switch time
        // to reach the store first.
        click(main.findViewById(R.id.flCurency));
        pick(0);
        waitFor(() -> "thb".equals(stored("currency_code")));
        // a sent value would be stored as a JSON boolean; the seeded string is still there
        assertTrue(server.store().member("nok@example.com").user.getAsJsonPrimitive("email_subscribers").isString());
    }

    @Test
    public void changePasswordLetsTheNewOneSignIn() {
        signInSeededUser();
        ChangePasswordActivity screen = openFromSettings(R.id.flChangePassword, ChangePasswordActivity.class);
        // The right old password with a three-letter new one: the validate_password message shows,
        // the screen stays open and the stored password is unchanged.
        type(screen, R.id.etOldPassword, "nok12345");
        type(screen, R.id.etNewPassword, "abc");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.save));
        idle();
        assertTrue(shows(screen, screen.getString(R.string.validate_password)));
        assertFalse(screen.isFinishing());
        assertEquals("nok12345", server.store().member("nok@example.com").password);
        // With a valid new password the screen closes once the server has accepted it.
        type(screen, R.id.etNewPassword, "newpass99");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.save));
        waitFor(screen::isFinishing);
        // Signing in with the new password proves it replaced the old one.
        signIn("nok@example.com", "newpass99");
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheScreenStays() {
        signInSeededUser();
        ChangePasswordActivity screen = openFromSettings(R.id.flChangePassword, ChangePasswordActivity.class);
        type(screen, R.id.etOldPassword, "wrong");
        type(screen, R.id.etNewPassword, "newpass99");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.save));
        // The server's refusal shows as this message; the stored password stays as it was.
        waitFor(() -> shows(screen, "Please, try again."));
        assertFalse(screen.isFinishing());
        assertEquals("nok12345", server.store().member("nok@example.com").password);
    }

    @Test
    public void changeEmailIsSavedAndShownInTheProfile() {
        signInSeededUser();
        ChangeEmailActivity screen = openFromSettings(R.id.flChangeEmail, ChangeEmailActivity.class);
        EditText email = screen.findViewById(R.id.etEmail);
        // The current e-mail loads from the server before it is edited.
        waitFor(() -> "nok@example.com".equals(email.getText().toString()));
        // A value without an @ fails the local check, so nothing is sent.
        email.setText("nok.s-at-example");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.save));
        idle();
        assertTrue(shows(screen, screen.getString(R.string.validate_email)));
        assertFalse(screen.isFinishing());
        assertEquals("nok@example.com", stored("email"));
        email.setText("nok.s@example.com");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.save));
        waitFor(screen::isFinishing);
        // After the change the member is looked up under the new e-mail.
        assertEquals("nok.s@example.com", stored("email", "nok.s@example.com"));
        // Page 0 is the profile, which must show the new e-mail.
        TextView shown = mainOnPage(0).findViewById(R.id.tvEmail);
        waitFor(() -> "nok.s@example.com".equals(shown.getText().toString()));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTermsPrivacyAndFaq() {
        signInSeededUser();
        AboutActivity about = openFromSettings(R.id.flAbout, AboutActivity.class);
        // The version text has the form "V. name (code)", the code being all digits.
        assertTrue(text(about.getWindow().getDecorView(), R.id.textVersion).matches("V\\. .+ \\(\\d+\\)"));
        click(about.findViewById(R.id.flTos));
        // The terms row opens BaseWebViewActivity, which sets its bar title and loads the terms
        // page into its WebView.
        BaseWebViewActivity terms = Robolectric.buildActivity(BaseWebViewActivity.class, nextStartedActivity(about)).setup().get();
        assertEquals(about.getString(R.string.terms_of_services), terms.getSupportActionBar().getTitle().toString());
        assertEquals("https://www.careers.example/terms-of-service?ref=mobile",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        click(about.findViewById(R.id.flPolicy));
        // Only the privacy intent's url extra is checked; that screen is not built.
        assertEquals("https://www.careers.example/privacy-policy?ref=mobile", nextStartedActivity(about).getStringExtra("url"));
        click(about.findViewById(R.id.flFaq));
        assertEquals("FAQ", nextStartedActivity(about).getStringExtra(StandInSupportActivity.EXTRA_TITLE));
    }

    @Test
    public void contactRateAndShareRowsOpenTheirScreens() {
        signInSeededUser();
        MainActivity main = mainOnPage(2);
        // Rows of settings page 2 each start one screen; only the started intents are checked.
        click(main.findViewById(R.id.flContactUs));
        assertEquals("Contact us", nextStartedActivity(main).getStringExtra(StandInSupportActivity.EXTRA_TITLE));
        click(main.findViewById(R.id.flRate));
        // Rate opens the market details URI for the app's package.
        assertEquals("market://details?id=co.welvivex", nextStartedActivity(main).getDataString());
        click(main.findViewById(R.id.flShare));
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does, and
        // the shared text begins with the app's store page.
        Intent share = nextStartedActivity(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id=co.welvivex"));
    }

    @Test
    public void analyticsReachMixpanelOfflineWithTheSignedInUser() {
        signInSeededUser();
        mainOnPage(0);
        // getInstance with the same token returns the instance the app uses, so its distinct id
        // can be read here.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(RuntimeEnvironment.getApplication(), "YOUR_MIXPANEL_TOKEN");
        String id = server.store().member("nok@example.com").user.get("id").getAsString();
        // Identification follows the profile load, so the distinct id is polled until it equals
        // the member id.
        waitFor(() -> id.equals(mixpanel.getDistinctId()));
        AnalyticSingleton.getInstance().flushMixPanel();
        // unsetIdentify moves the distinct id away from the member id.
        AnalyticSingleton.getInstance().unsetIdentify();
        assertNotEquals(id, mixpanel.getDistinctId());
    }

    @Test
    public void chatItemFillsTheTextHolderAsItsRunPositionSays() {
        Message message = new Message();
        message.setDate(System.currentTimeMillis());
        message.setAvatarUrl("http://127.0.0.1:8089/uploads/avatar");
        message.setSource(MessageSource.EXTERNAL_USER);
        Context context = RuntimeEnvironment.getApplication();
        MessageTextViewHolder holder = new MessageTextViewHolder(new FrameLayout(context));
        GetlinksCustomMessageType item = new GetlinksCustomMessageType(message, context);
        // With both run flags false the message sits inside a run: the avatar stays INVISIBLE to
        // keep its space and the timestamp is GONE.
        item.buildMessageItem(holder);
        // The message has no text of its own, yet the holder shows modtext.
        assertEquals("modtext", holder.text.getText().toString());
        assertEquals(View.INVISIBLE, holder.avatar.getVisibility());
        assertEquals(View.GONE, holder.timestamp.getVisibility());
        assertEquals(MessageItemType.INCOMING_TEXT, item.getMessageItemType());

        // The anonymous subclass sets the run flags in an initializer block, making the message
        // both first and last of its run, so avatar and timestamp show.
        new GetlinksCustomMessageType(message, context) {
            {
                isFirstConsecutiveMessageFromSource = true;
                isLastConsecutiveMessageFromSource = true;
            }
        }.buildMessageItem(holder);
        assertEquals(View.VISIBLE, holder.avatar.getVisibility());
        assertEquals(View.VISIBLE, holder.timestamp.getVisibility());
        // The timestamp text comes from the date set on the message.
        assertFalse(holder.timestamp.getText().toString().isEmpty());
    }

    // ---- helpers ----

    private static MainActivity mainOnPage(int page) {
        // Each call builds a new MainActivity, so the page re-reads its values from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(page);
        idle();
        return main;
    }

    /** The list of the dashboard tab that shows the given status. */
    private static RecyclerView offerList(MainActivity main, int status) {
        // Tabs live in child fragment managers, so every nested fragment is searched; a tab whose
        // view is not made yet is skipped, and AssertionError follows if none matches.
        for (Fragment f : allFragments(main.getSupportFragmentManager())) {
            if (f instanceof UserDashboardOfferFragment && f.getArguments().getInt("BUNDLE_STATUS") == status
                    && f.getView() != null) {
                return f.getView().findViewById(R.id.rvAllOffers);
            }
        }
        throw new AssertionError("no tab for status " + status);
    }

    private static List<Fragment> allFragments(FragmentManager fm) {
        List<Fragment> all = new ArrayList<>();
        // Depth-first, each fragment listed before its own children.
        for (Fragment f : fm.getFragments()) {
            all.add(f);
            all.addAll(allFragments(f.getChildFragmentManager()));
        }
        return all;
    }

    private static <T extends Activity> T openFromSettings(int row, Class<T> screen) {
        // Every settings row lives on page 2.
        MainActivity main = mainOnPage(2);
        click(main.findViewById(row));
        Intent intent = nextStartedActivity(main);
        // The row must start the expected screen before that screen is built from the intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks an item of the list dialog on top. */
    private static void pick(int index) {
        // The click goes through the dialog's ListView as a tap would, and idle runs the handler.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(index);
        idle();
    }

    private JsonObject interview(int id) {
        for (JsonObject i : server.store().interviews) {
            // Interviews are matched by requestinterview_id; AssertionError follows if none
            // matches.
            if (i.get("requestinterview_id").getAsInt() == id) {
                return i;
            }
        }
        throw new AssertionError("no interview " + id);
    }

    private String stored(String key) {
        return stored(key, "nok@example.com");
    }

    private String stored(String key, String email) {
        JsonObject user = server.store().member(email).user;
        // Gives null for an absent key; getAsString turns JSON booleans and numbers into their
        // text.
        return user.has(key) ? user.get(key).getAsString() : null;
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static boolean find(View view, String text) {
        // The same depth-first search as RegisterTest.shows, kept private here.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id is not found.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
