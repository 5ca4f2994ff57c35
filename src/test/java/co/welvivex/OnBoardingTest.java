/*
 * Drives the onboarding screens end to end through real activities built by Robolectric, using
 * helpers inherited from AppTestBase and a few from RegisterTest. Each test first clears the
 * first-open flag. It then either turns MainActivity to its Companies page or asks IntentsUtils to
 * start an onboarding screen, which it builds from the recorded intent. Country choice, role
 * choice and the four-step questionnaire are checked through visible views and stored preferences.
 * For the questionnaire, the private fields that hold its answers are read by reflection.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import co.welvivex.activity.MainActivity;
import co.welvivex.activity.OnBoarding2Activity;
import co.welvivex.activity.OnBoardingActivity;
import co.welvivex.fragment.CompanyFragment;
import co.welvivex.fragment.SelectCountryOnboardingFragment;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.PrefUtils;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home country on the first Companies visit (J9), role onboarding (J10) and the questionnaire (J11). */
public class OnBoardingTest extends AppTestBase {

    @Test
    public void firstCompaniesVisitAsksHomeCountryUntilACardIsPicked() {
        // With the first-open flag cleared, each later step starts from a MainActivity that has
        // already been opened once.
        prefs().setFirstOpen(false);
        MainActivity main = companiesTab();
        SelectCountryOnboardingFragment countries = find(main.getSupportFragmentManager(), SelectCountryOnboardingFragment.class);
        RecyclerView cards = countries.getView().findViewById(R.id.rvCountry);
        RegisterTest.frame();
        // Four country cards are laid out after a frame, and the fourth carries the skip button
        // used below.
        assertEquals(4, cards.getChildCount());
        View toolbar = find(main.getSupportFragmentManager(), CompanyFragment.class).getView().findViewById(R.id.toolbar);
        // While the country picker is showing, the company page's toolbar is hidden. Skipping must
        // remove the picker and bring the toolbar back.
        assertEquals(View.GONE, toolbar.getVisibility());
        click(cards.getChildAt(3).findViewById(R.id.btnSkip));
        assertNull(find(main.getSupportFragmentManager(), SelectCountryOnboardingFragment.class));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // Skipping leaves the first-visit flag set, which is why a second visit below shows the
        // picker again.
        assertTrue(prefs().isFirstOpenSelectCountry());

        // A fresh MainActivity gives the second visit, and the flag left by the skip makes the
        // picker appear again.
        main = companiesTab();
        countries = find(main.getSupportFragmentManager(), SelectCountryOnboardingFragment.class);
        cards = countries.getView().findViewById(R.id.rvCountry);
        RecyclerView grid = main.findViewById(R.id.rvCompany);
        // the unfiltered first load answers before the pick, so only the pick's reload can show last
        waitFor(() -> grid.getAdapter().getItemCount() > 1);
        RegisterTest.frame();
        // The second card is Singapore. Picking it stores "sg" as the location and clears the
        // first-visit flag.
        assertEquals("SINGAPORE", ((TextView) cards.getChildAt(1).findViewById(R.id.tvCountryName)).getText().toString());
        click(cards.getChildAt(1).findViewById(R.id.flView));
        assertEquals("sg", prefs().getLocation());
        assertFalse(prefs().isFirstOpenSelectCountry());
        // Each poll renders a frame first, so shows() reads rows built from the latest adapter
        // data. The check passes only once the list from the pick's reload has replaced the
        // earlier one.
        waitFor(() -> {
            RegisterTest.frame();
            return RegisterTest.shows(grid, "Lion Gate Commerce") && RegisterTest.shows(grid, "Harbourfront Media")
                    && !RegisterTest.shows(grid, "Siam Pixel Works");
        });
    }

    @Test
    public void roleOnboardingRefusesBackUntilARoleIsChosenThenShowsTheMainSkill() {
        prefs().setFirstOpen(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing true asks for the variant checked here, where back is refused until a role is
        // picked.
        IntentsUtils.openOnBoarding(main, true);
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, nextStartedActivity(main)).setup().get();
        // Back before any role is chosen shows the please-choose-a-role message and leaves the
        // activity running.
        onBoarding.onBackPressed();
        idle();
        assertTrue(RegisterTest.shows(onBoarding, onBoarding.getString(R.string.please_should_a_role)));
        assertFalse(onBoarding.isFinishing());
        // The designer button records role 1 and moves on to the main-skill step, with its add
        // button and title.
        click(onBoarding.findViewById(R.id.btnDesigner));
        assertEquals(1, onBoarding.getRole());
        assertTrue(onBoarding.findViewById(R.id.fabBtnAdd).isShown());
        assertEquals(onBoarding.getString(R.string.main_skill), onBoarding.getSupportActionBar().getTitle().toString());
        // Back from the skill step returns to the role buttons instead of closing the screen.
        onBoarding.onBackPressed();
        idle();
        assertTrue(onBoarding.findViewById(R.id.btnCoder).isShown());
        assertFalse(onBoarding.isFinishing());
    }

    @Test
    public void signedOutRoleChoiceClearsTheCacheAndTheFirstOpenFlagAndCloses() {
        prefs().setFirstOpen(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences cache = main.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Seeds a participant entry in the Settings preferences so the test can see it emptied by
        // the role choice.
        cache.edit().putString("ParticipantDTO", "{\"id\":1}").commit();
        // The flag is set to true only after MainActivity is up, so the onboarding screen is what
        // clears it.
        prefs().setFirstOpen(true);
        IntentsUtils.openOnBoarding(main, false);
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, nextStartedActivity(main)).setup().get();
        click(onBoarding.findViewById(R.id.btnBusiness));
        assertTrue(onBoarding.isFinishing());
        // The cached entry ends as an empty string rather than a removed key; a removed key would
        // return the null default here.
        assertEquals("", cache.getString("ParticipantDTO", null));
        assertFalse(new PrefUtils(main).isFirstOpen());
    }

    @Test
    public void questionnaireAsksFourQuestionsInTurnAndTakesABadSalaryAsZero() throws Exception {
        prefs().setFirstOpen(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentsUtils.openOnBoarding2(main);
        OnBoarding2Activity questions = Robolectric.buildActivity(OnBoarding2Activity.class, nextStartedActivity(main)).setup().get();
        type(questions, R.id.etSchoolName, "Chula");
        click(questions.findViewById(R.id.tvGraduatedYear));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 5 March 2020, and only month and year reach the label, as "March
        // 2020".
        date.updateDate(2020, Calendar.MARCH, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("March 2020", ((TextView) questions.findViewById(R.id.tvGraduatedYear)).getText().toString());
        next(questions);
        type(questions, R.id.etCompanyName, "Acme");
        next(questions);
        // A non-numeric salary does not stop the step from advancing, and it is later read back as
        // 0.
        type(questions, R.id.etMiniSalary, "lots");
        next(questions);
        RegisterTest.frame();
        // On the last question the toolbar's next item is hidden. The answer is given by tapping
        // the view tagged "1", which finishes the screen.
        assertFalse(((Toolbar) questions.findViewById(R.id.toolbar)).getMenu().findItem(R.id.next).isVisible());
        click(questions.getWindow().getDecorView().findViewWithTag("1"));
        assertTrue(questions.isFinishing());
        assertEquals("Chula", answer(questions, "schoolName"));
        assertEquals("Acme", answer(questions, "companyName"));
        assertEquals(0, answer(questions, "minimumSalary"));
        // The view tagged "1" maps to SeekingStatusEnum.OPEN.
        assertEquals(OnBoarding2Activity.SeekingStatusEnum.OPEN, answer(questions, "seekingStatus"));
    }

    @Test
    public void questionnaireKeepsItsPlaceAcrossARecreation() {
        prefs().setFirstOpen(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentsUtils.openOnBoarding2(main);
        ActivityController<OnBoarding2Activity> controller = Robolectric.buildActivity(OnBoarding2Activity.class, nextStartedActivity(main)).setup();
        type(controller.get(), R.id.etSchoolName, "Chula");
        next(controller.get());
        // recreate destroys the activity and rebuilds it from saved state; the new instance must
        // open on the company question.
        controller.recreate();
        OnBoarding2Activity questions = controller.get();
        // After recreation the school field is not in the view tree at all, so findViewById
        // returns null.
        assertNull(questions.findViewById(R.id.etSchoolName));
        assertTrue(questions.findViewById(R.id.etCompanyName).isShown());
        questions.onBackPressed();
        idle();
        // Back reaches the first question with the typed school name still filled in, then next
        // moves forward again.
        assertEquals("Chula", ((TextView) questions.findViewById(R.id.etSchoolName)).getText().toString());
        next(questions);
        assertTrue(questions.findViewById(R.id.etCompanyName).isShown());
    }

    /**
     * Clicks the toolbar's next item through the shadow and fails unless the click was handled. It
     * then calls idle so the following checks see the new step.
     */
    private static void next(OnBoarding2Activity questions) {
        assertTrue(shadowOf(questions).clickMenuItem(R.id.next));
        idle();
    }

    /** An answer the questionnaire keeps (it sends none anywhere). */
    private static Object answer(OnBoarding2Activity questions, String name) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, failing the test
        // rather than returning a wrong value.
        Field field = OnBoarding2Activity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(questions);
    }

    /**
     * Builds a new MainActivity each call, turns its pager to page 1 and waits until a
     * CompanyFragment is attached. A second call is how the first test gets a second visit.
     */
    private static MainActivity companiesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vpMain)).setCurrentItem(1);
        idle();
        waitFor(() -> find(main.getSupportFragmentManager(), CompanyFragment.class) != null);
        return main;
    }

}
