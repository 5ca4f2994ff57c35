/*
 * Walks the five-step registration under Robolectric and checks the test server's store after each
 * step. A shadow geocoder gives every coordinate except 0,0 the country code TH, so the place
 * picked through StandInPlaceActivity decides the country saved with the account. Helpers fill
 * step one and pick the place, and read the fragment shown in R.id.flView. Others let the main
 * looper run one frame so spinner selections fire, and search the window's view tree for an exact
 * text. Further tests cover the order of the register rules, a place with no country, a duplicate
 * e-mail and the Facebook sign-up path.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;
import co.welvivex.activity.EditSalaryActivity;
import co.welvivex.activity.EditSkillSetActivity;
import co.welvivex.activity.MainActivity;
import co.welvivex.activity.RegisterActivity;
import co.welvivex.activity.SignInActivity;
import co.welvivex.fragment.RegisterLastStepFragment;
import co.welvivex.fragment.RegisterStepOneFragment;
import co.welvivex.fragment.RegisterStepThreeFragment;
import co.welvivex.fragment.RegisterStepTwoFragment;
import co.welvivex.fragment.SkillSetFragment;
import co.welvivex.utils.IntentsUtils;

import com.google.android.gms.location.places.ui.StandInPlaceActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Registration in five steps (J8): the steps, the register rules, a duplicate e-mail and the Facebook path. */
@Config(shadows = RegisterTest.ShadowThaiGeocoder.class)
public class RegisterTest extends AppTestBase {

    /** The device's geocoder: every place lies in Thailand, but 0,0 lies at sea, in no country. */
    @Implements(Geocoder.class)
    public static class ShadowThaiGeocoder {
        /**
         * Robolectric runs this in place of Geocoder.getFromLocation. It ignores maxResults and
         * returns a single address whose country code is null at exactly 0,0 and TH anywhere else.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setCountryCode(latitude == 0 && longitude == 0 ? null : "TH");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void newAccountIsMadeInFiveStepsAndShownInTheProfile() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn.findViewById(R.id.btnCreateAccount));
        // The create-account button starts an activity; its intent is taken from the application's
        // started-activity queue and used to build RegisterActivity.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        fillStepOne(reg, "ann@example.com");
        click(reg.findViewById(R.id.btnRegister));
        // Step two appearing in R.id.flView shows the registration call has returned.
        waitFor(() -> current(reg) instanceof RegisterStepTwoFragment);
        Store.Member ann = server.store().member("ann@example.com");
        // The geocoder's TH comes back as "th" for both the account's country code and its display
        // language.
        assertEquals("th", ann.user.get("country_code").getAsString());
        assertEquals("th", ann.displayLanguage);
        // Registration also links the device token to the new member.
        assertTrue(server.store().devices.containsValue(ann));
        // The title and subtitle typed at step one become the first experience, whose company name
        // is the subtitle; it arrives separately, hence the wait.
        waitFor(() -> ann.experiences.size() == 1);
        assertEquals("Acme", ann.experiences.get(0).get("company_name").getAsString());

        // step 2: each role choice is saved; Save sends the years too
        Spinner roles = reg.findViewById(R.id.spinnerPosition);
        // Waits until the role list has loaded all seven entries before any selection is made.
        waitFor(() -> roles.getAdapter().getCount() == 7);
        // the spinner selects its first entry by itself at layout; nothing is sent for it
        frame();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Once the dialog is gone, a null role shows the spinner's automatic first selection was
        // not sent.
        assertNull(ann.role);
        // as on a device, the choice reaches the listener once, at the next layout
        roles.setSelection(2, false);
        frame();
        waitFor(() -> ann.role != null && "Design".equals(ann.role.get("name").getAsString()));
        // One press of btnIncrease gives the exp of 1 that Save sends with the role.
        click(reg.findViewById(R.id.btnIncrease));
        click(reg.findViewById(R.id.btnSave));
        waitFor(() -> ann.role.get("exp").getAsInt() == 1);

        // step 3: a skill set
        Fragment skills = current(reg);
        assertTrue(skills instanceof SkillSetFragment);
        click(reg.findViewById(R.id.btnAddSkill));
        Intent addSkill = nextStartedActivity(reg);
        EditSkillSetActivity skill = Robolectric.buildActivity(EditSkillSetActivity.class, addSkill).setup().get();
        type(skill, R.id.macSkillset, "Figma");
        assertTrue(shadowOf(skill).clickMenuItem(R.id.save));
        waitFor(skill::isFinishing);
        // Robolectric does not pass results between separately built activities, so the skill
        // editor's result is handed to the fragment by hand with request code 10.
        skills.onActivityResult(10, Activity.RESULT_OK, shadowOf(skill).getResultIntent());
        assertEquals("Figma", ann.skills.get(0).get("name").getAsString());
        click(reg.findViewById(R.id.btnSave));

        // step 4 lists the experience of step 1; step 5 saves the seeking status and Save closes
        waitFor(() -> current(reg) instanceof RegisterStepThreeFragment);
        RecyclerView work = reg.findViewById(R.id.rvWorkExperience);
        // The list fills asynchronously; two adapter items are expected, the step-one experience
        // among them.
        waitFor(() -> work.getAdapter().getItemCount() == 2);
        click(reg.findViewById(R.id.btnSave));
        waitFor(() -> current(reg) instanceof RegisterLastStepFragment);
        reg.findViewById(R.id.rbOpen).performClick();
        // The open radio button is saved as opportunity id 2.
        waitFor(() -> ann.opportunityId == 2);
        click(reg.findViewById(R.id.flSalary));
        // The salary row only starts EditSalaryActivity; that screen is not built, so registration
        // goes on here.
        assertEquals(EditSalaryActivity.class.getName(), nextStartedActivity(reg).getComponent().getClassName());
        click(reg.findViewById(R.id.btnSave));
        assertTrue(reg.isFinishing());

        // A fresh main screen loads the profile and must show the role picked at step two and the
        // full name typed at step one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(main, "Design"));
        assertTrue(shows(main, "Ann Lee"));
    }

    @Test
    public void registerRulesRunInOrderThenAStudentGetsAnEducation() {
        // The order of the rules is tested by pressing Register once per field. Before each press
        // one more field has been fixed, so the i-th message and the focused field show which rule
        // fails first. etEmail appears twice, first empty and then in a bad format.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A three-letter password is typed up front so that, once the e-mail is fixed, the length
        // rule fails instead of the empty-field rule.
        type(reg, R.id.etPassword, "abc");
        int[] fields = {R.id.etFirstName, R.id.etLastName, R.id.etEmail, R.id.etEmail, R.id.etPassword,
                R.id.etLocation, R.id.etPhone, R.id.etTitle, R.id.etSubtitle};
        String[] messages = {"Please fill first name", "Please fill last name", "Please fill email",
                "Please fill correct email format", "Password must be at least 6 characters",
                "Please select location in dropdown", "Please fill phone number", "Field of Study",
                "University / School name"};
        String[] fixes = {"Ann", "Lee", "ann@", "ann@example.com", "secret1", "Bangkok", "+66 1", "Physics", "Chula"};
        // rbYes marks a student, so the title and subtitle fields are checked as field of study
        // and school name.
        reg.findViewById(R.id.rbYes).performClick();
        for (int i = 0; i < fields.length; i++) {
            click(reg.findViewById(R.id.btnRegister));
            assertTrue(messages[i], shows(reg, messages[i]));
            assertTrue(messages[i], reg.findViewById(fields[i]).isFocused());
            type(reg, fields[i], fixes[i]);
        }
        // No rejected attempt reached the server; the member count is still that of the seeded
        // store.
        assertEquals(2, server.store().members.size());
        click(reg.findViewById(R.id.btnRegister));
        waitFor(() -> server.store().member("ann@example.com") != null
                && server.store().member("ann@example.com").educations.size() == 1);
        JsonObject school = server.store().member("ann@example.com").educations.get(0);
        assertEquals("Chula", school.get("school_name").getAsString());
        assertEquals("Physics", school.get("field_of_study").getAsString());
    }

    @Test
    public void placeAtSeaIsTakenWithoutACountry() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // An unknown name is placed at 0,0, where the geocoder gives no country, yet the place
        // name is still accepted into etLocation.
        pickPlace(reg, "Gulf of Guinea");
        assertEquals("Gulf of Guinea", ((EditText) reg.findViewById(R.id.etLocation)).getText().toString());
    }

    @Test
    public void duplicateEmailShowsItsMessageAndStaysOnStepOne() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The e-mail differs from a seeded member's only by letter case and is still refused as a
        // duplicate.
        fillStepOne(reg, "NOK@example.com");
        click(reg.findViewById(R.id.btnRegister));
        waitFor(() -> shows(reg, reg.getString(R.string.duplicate_email)));
        assertTrue(current(reg) instanceof RegisterStepOneFragment);
        // Nothing was added; the count stays at the seeded two.
        assertEquals(2, server.store().members.size());
    }

    @Test
    public void unknownFacebookAccountRegistersWithItsNamesPrefilled() {
        // The token carries a Facebook profile as URL-safe Base64 JSON after the fbstub: prefix,
        // so the server can read the id, names and e-mail from it.
        String token = "fbstub:" + Base64.encodeToString(
                "{\"id\":\"77\",\"first_name\":\"Mai\",\"last_name\":\"Ng\",\"email\":\"mai@example.com\"}".getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP);
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Calls the helper that sign-in uses for an unknown Facebook account, which starts
        // RegisterActivity with the names, e-mail and token.
        IntentsUtils.openOnNewUserWithFacebook(signIn, "Mai", "Ng", "mai@example.com", token);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, nextStartedActivity(signIn)).setup().get();
        assertEquals("Mai", ((EditText) reg.findViewById(R.id.etFirstName)).getText().toString());
        assertEquals("mai@example.com", ((EditText) reg.findViewById(R.id.etEmail)).getText().toString());
        // Names and e-mail arrive prefilled; only the remaining step-one fields are typed.
        type(reg, R.id.etPassword, "secret1");
        type(reg, R.id.etPhone, "+66 2");
        type(reg, R.id.etLocation, "Bangkok");
        type(reg, R.id.etTitle, "Designer");
        type(reg, R.id.etSubtitle, "Acme");
        click(reg.findViewById(R.id.btnRegister));
        waitFor(() -> current(reg) instanceof RegisterStepTwoFragment);
        Store.Member mai = server.store().member("mai@example.com");
        // The Facebook id from the token is stored on the new member.
        assertEquals("77", mai.user.get("facebook_id").getAsString());
        // The token saved in preferences after registration maps to this member on the server, so
        // the new account is signed in.
        assertEquals(mai, server.store().tokens.get(prefs().getGetlinksToken()));
    }

    /** Fills step one as a working person in Bangkok, the place picked through the Places stand-in. */
    private static void fillStepOne(RegisterActivity reg, String email) {
        type(reg, R.id.etFirstName, "Ann");
        type(reg, R.id.etLastName, "Lee");
        type(reg, R.id.etEmail, email);
        type(reg, R.id.etPassword, "secret1");
        type(reg, R.id.etPhone, "+66 1");
        pickPlace(reg, "Bangkok");
        type(reg, R.id.etTitle, "Developer");
        type(reg, R.id.etSubtitle, "Acme");
    }

    /** Picks the place through the Places stand-in, which places unknown names at 0,0. */
    private static void pickPlace(RegisterActivity reg, String name) {
        // Focusing the location field is what starts the place picker; its intent is then taken
        // from the started-activity queue.
        reg.findViewById(R.id.etLocation).requestFocus();
        Intent placeIntent = nextStartedActivity(reg);
        StandInPlaceActivity place = Robolectric.buildActivity(StandInPlaceActivity.class, placeIntent).setup().get();
        ((EditText) place.findViewById(StandInPlaceActivity.ID_QUERY)).setText(name);
        click(place.findViewById(StandInPlaceActivity.ID_OK));
        // The picker's result is delivered by hand with the original intent, so RegisterActivity
        // sees the request code it started the picker with.
        shadowOf(reg).receiveResult(placeIntent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
    }

    /** Lets a frame pass, so views lay out and spinners report their selection. */
    static void frame() {
        // 100 ms of main-looper time runs the layout passes and posted selection callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Fragment current(FragmentActivity activity) {
        // Each registration step is shown as the fragment in R.id.flView.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flView);
    }

    /** Whether a view of the activity's window (a snackbar included) shows exactly this text. */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        // Depth-first: the first matching TextView ends the search, and EditTexts and buttons
        // match too since they are TextViews.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Visibility is not checked, so hidden views that hold the text also count.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
