/*
 * Checks the profile's editable items against a fake backend in server, whose Store keeps each
 * member's rows as JsonObjects that tests seed beforehand and read back afterwards. Most tests
 * sign in the seeded member, open a profile page or an edit screen, fill its fields and dialogs,
 * and save. They then check the stored row and, after handing the caller RESULT_OK, the refreshed
 * list. Helpers build seed rows, read a rendered row's text, save and wait for the screen to
 * finish, and pick a month in the shared month dialog. Two more run the validation rules directly
 * and return the first refusal. Results from the backend are awaited with waitFor rather than
 * assumed after a single idle.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;
import co.welvivex.activity.EditAchievementActivity;
import co.welvivex.activity.EditEducationActivity;
import co.welvivex.activity.EditExperienceActivity;
import co.welvivex.activity.EditSalaryActivity;
import co.welvivex.activity.ViewEditLanguageActivity;
import co.welvivex.fragment.AchievementFragment;
import co.welvivex.fragment.MonthSelectDialog;
import co.welvivex.fragment.WorkAndEducationProfileFragment;
import co.welvivex.model.Education;
import co.welvivex.model.Experience;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.Utils;
import co.welvivex.vaildate.EducationRule.EducationRule;
import co.welvivex.vaildate.ExperienceRule.ExperienceRule;
import co.welvivex.vaildate.RuleFactory;

import com.google.android.gms.location.places.ui.StandInPlaceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The profile's work, education, achievement, salary and language items, and the completeness header. */
public class ProfileItemsTest extends AppTestBase {

    @Test
    public void workTabListsBothFromTheProfileAndOpensEditAndAddScreens() {
        Store.Member nok = server.store().member("nok@example.com");
        // Rows are put straight into the store before sign-in, so the tab's first load already has
        // them. Ids 801 and 802 are what the edit intents must carry.
        nok.experiences.add(row(801, "company_name", "Acme", "title", "Developer", "start_year", 2018, "is_current_job", true));
        nok.educations.add(row(802, "school_name", "Chula", "field_of_study", "Physics", "start_year", 2012, "end_year", 2016));
        signInSeededUser();
        // profileTab opens the profile on page 2, where work and education are listed.
        WorkAndEducationProfileFragment tab = profileTab(WorkAndEducationProfileFragment.class, 2);
        RecyclerView work = tab.getView().findViewById(R.id.rvWorkExperience);
        RecyclerView education = tab.getView().findViewById(R.id.rvEducation);
        waitFor(() -> "Developer,Acme".equals(rowText(work, 0, R.id.tvPositionName)));
        // is_current_job true with no end year renders as "2018 - Present".
        assertEquals("2018 - Present", rowText(work, 0, R.id.tvPositionYear));
        assertEquals("Physics,Chula", rowText(education, 0, R.id.tvPositionName));

        click(work.getChildAt(0));
        // Tapping a row passes its id as an int extra. 0 is the default if the extra is missing,
        // so a missing id cannot pass as 801.
        assertEquals(801, nextStartedActivity(tab.getActivity()).getIntExtra(EditExperienceActivity.EXPERIENCE_ID, 0));
        click(education.getChildAt(0));
        assertEquals(802, nextStartedActivity(tab.getActivity()).getIntExtra(EditEducationActivity.EDUCATION_ID, 0));
        // The section header's edit button adds a new item, so its intent carries no id extra.
        click(tab.getView().findViewById(R.id.dvEducation).findViewById(R.id.btnEdit));
        Intent add = nextStartedActivity(tab.getActivity());
        assertEquals(EditEducationActivity.class.getName(), add.getComponent().getClassName());
        assertFalse(add.hasExtra(EditEducationActivity.EDUCATION_ID));
    }

    @Test
    public void workExperienceIsAddedChangedAndDeleted() {
        signInSeededUser();
        WorkAndEducationProfileFragment tab = profileTab(WorkAndEducationProfileFragment.class, 2);
        RecyclerView list = tab.getView().findViewById(R.id.rvWorkExperience);
        click(tab.getView().findViewById(R.id.dvWork).findViewById(R.id.btnEdit));
        Intent add = nextStartedActivity(tab.getActivity());
        // The add screen is built from the intent the tab recorded, so it sees the same extras as
        // in the app.
        EditExperienceActivity edit = Robolectric.buildActivity(EditExperienceActivity.class, add).setup().get();
        type(edit, R.id.etName, "Acme");
        type(edit, R.id.etPosition, "Developer");
        // Focusing the location field starts StandInPlaceActivity. That activity is filled and
        // confirmed, and its result is handed back with receiveResult, because Robolectric does
        // not deliver results between activities on its own.
        edit.findViewById(R.id.etLocation).requestFocus();
        Intent placeIntent = nextStartedActivity(edit);
        StandInPlaceActivity place = Robolectric.buildActivity(StandInPlaceActivity.class, placeIntent).setup().get();
        ((EditText) place.findViewById(StandInPlaceActivity.ID_QUERY)).setText("Bangkok");
        click(place.findViewById(StandInPlaceActivity.ID_OK));
        shadowOf(edit).receiveResult(placeIntent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        // Start month 2 of 2019 with no end set stores the item as a current job.
        pickMonth(edit, R.id.flStartYear, 2, 2019);
        save(edit);
        JsonObject stored = server.store().member("nok@example.com").experiences.get(0);
        assertEquals("Bangkok", stored.get("location").getAsString());
        assertEquals(2019, stored.get("start_year").getAsInt());
        assertTrue(stored.get("is_current_job").getAsBoolean());
        // Handing RESULT_OK back for the add intent is what makes the tab reload the list here.
        shadowOf(tab.getActivity()).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> "Developer,Acme".equals(rowText(list, 0, R.id.tvPositionName)));

        click(list.getChildAt(0));
        Intent open = nextStartedActivity(tab.getActivity());
        edit = Robolectric.buildActivity(EditExperienceActivity.class, open).setup().get();
        EditText position = edit.findViewById(R.id.etPosition);
        // The edit screen loads the row itself, so the test waits for the position to fill before
        // changing it. Text typed earlier could be overwritten by the load.
        waitFor(() -> position.getText().toString().equals("Developer"));
        position.setText("Lead");
        // Toggling the end-year switch ends the current job, so the picked end year is saved and
        // is_current_job turns false.
        edit.findViewById(R.id.swEndYear).performClick();
        pickMonth(edit, R.id.flEndYear, 5, 2021);
        save(edit);
        // stored is the same object the store updates in place, so it shows the save without
        // another lookup.
        assertEquals("Lead", stored.get("title").getAsString());
        assertFalse(stored.get("is_current_job").getAsBoolean());
        assertEquals(2021, stored.get("end_year").getAsInt());
        shadowOf(tab.getActivity()).receiveResult(open, Activity.RESULT_OK, null);
        // The row text is start year and end year: 2019 and 2021 give "2019 - 2021".
        waitFor(() -> "2019 - 2021".equals(rowText(list, 0, R.id.tvPositionYear)));

        click(list.getChildAt(0));
        open = nextStartedActivity(tab.getActivity());
        edit = Robolectric.buildActivity(EditExperienceActivity.class, open).setup().get();
        // Delete asks for confirmation. The screen finishes only after the backend has removed the
        // row.
        click(edit.findViewById(R.id.btnDelete));
        confirm();
        waitFor(edit::isFinishing);
        assertTrue(server.store().member("nok@example.com").experiences.isEmpty());
        shadowOf(tab.getActivity()).receiveResult(open, Activity.RESULT_OK, null);
        // One item remains after the only row is gone, so the adapter keeps one item even with no
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void monthPickerOpenAcrossARotationClosesAndOpensAgainFromItsField() {
        signInSeededUser();
        ActivityController<EditExperienceActivity> controller = Robolectric.buildActivity(EditExperienceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditExperienceActivity.class)).setup();
        // Opens the month dialog, then recreates the activity while the dialog is showing.
        click(controller.get().findViewById(R.id.flStartYear));
        controller.recreate();
        idle();
        EditExperienceActivity edit = controller.get();
        // No fragment is tagged monthSelect after recreation, so the dialog is not restored.
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("monthSelect"));
        // The field must still open a new dialog and write the choice to the label in the format
        // Utils.getMonthShortYearFormat gives.
        pickMonth(edit, R.id.flStartYear, 2, 2019);
        assertEquals(Utils.getMonthShortYearFormat(2, 2019), ((TextView) edit.findViewById(R.id.tvStartYear)).getText().toString());
    }

    @Test
    public void educationIsAddedChangedAndDeleted() {
        signInSeededUser();
        WorkAndEducationProfileFragment tab = profileTab(WorkAndEducationProfileFragment.class, 2);
        RecyclerView list = tab.getView().findViewById(R.id.rvEducation);
        click(tab.getView().findViewById(R.id.dvEducation).findViewById(R.id.btnEdit));
        Intent add = nextStartedActivity(tab.getActivity());
        EditEducationActivity edit = Robolectric.buildActivity(EditEducationActivity.class, add).setup().get();
        type(edit, R.id.etName, "Chula");
        type(edit, R.id.etField, "Physics");
        type(edit, R.id.etGrade, "3.5");
        // The degree list is an AlertDialog. Item 2 reads "Bachelor's degree" and is stored as the
        // string "2".
        click(edit.findViewById(R.id.flDegree));
        AlertDialog degrees = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(degrees.getListView()).performItemClick(2);
        idle();
        assertEquals("Bachelor's degree", ((TextView) edit.findViewById(R.id.tvDegree)).getText().toString());
        pickMonth(edit, R.id.flGraduated, 4, 2016);
        save(edit);
        JsonObject stored = server.store().member("nok@example.com").educations.get(0);
        assertEquals("2", stored.get("degree").getAsString());
        assertEquals("3.5", stored.get("gpa").getAsString());
        assertEquals(2016, stored.get("end_year").getAsInt());
        shadowOf(tab.getActivity()).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> "Physics,Chula".equals(rowText(list, 0, R.id.tvPositionName)));

        click(list.getChildAt(0));
        Intent open = nextStartedActivity(tab.getActivity());
        edit = Robolectric.buildActivity(EditEducationActivity.class, open).setup().get();
        TextView degree = edit.findViewById(R.id.tvDegree);
        // Waits for the loaded degree to show before editing, so the save below sends the degree
        // from the row.
        waitFor(() -> degree.getText().toString().equals("Bachelor's degree"));
        type(edit, R.id.etField, "Chemistry");
        // Clearing the grade stores an empty gpa instead of keeping 3.5. The degree was not
        // touched and stays "2".
        type(edit, R.id.etGrade, "");
        save(edit);
        assertEquals("Chemistry", stored.get("field_of_study").getAsString());
        assertEquals("", stored.get("gpa").getAsString());
        assertEquals("2", stored.get("degree").getAsString());
        shadowOf(tab.getActivity()).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> "Chemistry,Chula".equals(rowText(list, 0, R.id.tvPositionName)));

        click(list.getChildAt(0));
        open = nextStartedActivity(tab.getActivity());
        edit = Robolectric.buildActivity(EditEducationActivity.class, open).setup().get();
        click(edit.findViewById(R.id.btnDelete));
        confirm();
        waitFor(edit::isFinishing);
        assertTrue(server.store().member("nok@example.com").educations.isEmpty());
        shadowOf(tab.getActivity()).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void achievementsAreListedAddedChangedAndDeleted() {
        signInSeededUser();
        AchievementFragment tab = profileTab(AchievementFragment.class, 3);
        RecyclerView list = tab.getView().findViewById(R.id.rvProject);
        click(tab.getView().findViewById(R.id.dvProject).findViewById(R.id.btnEdit));
        Intent add = nextStartedActivity(tab.getActivity());
        EditAchievementActivity edit = Robolectric.buildActivity(EditAchievementActivity.class, add).setup().get();
        type(edit, R.id.etName, "Hackathon winner");
        type(edit, R.id.etTitle, "TechFest");
        // Month 10 of 2020 is stored as separate month and year fields.
        pickMonth(edit, R.id.flDate, 10, 2020);
        save(edit);
        JsonObject stored = server.store().member("nok@example.com").achievements.get(0);
        assertEquals(10, stored.get("month").getAsInt());
        shadowOf(tab.getActivity()).receiveResult(add, Activity.RESULT_OK, null);
        waitFor(() -> "Hackathon winner,TechFest".equals(rowText(list, 0, R.id.tvPositionName)));

        click(list.getChildAt(0));
        Intent open = nextStartedActivity(tab.getActivity());
        edit = Robolectric.buildActivity(EditAchievementActivity.class, open).setup().get();
        assertEquals("TechFest", ((TextView) edit.findViewById(R.id.etTitle)).getText().toString());
        type(edit, R.id.etName, "Hackathon runner-up");
        save(edit);
        assertEquals("Hackathon runner-up", stored.get("name").getAsString());
        // The year was not touched in this edit and survives the save unchanged.
        assertEquals(2020, stored.get("year").getAsInt());
        shadowOf(tab.getActivity()).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> "Hackathon runner-up,TechFest".equals(rowText(list, 0, R.id.tvPositionName)));

        click(list.getChildAt(0));
        open = nextStartedActivity(tab.getActivity());
        edit = Robolectric.buildActivity(EditAchievementActivity.class, open).setup().get();
        click(edit.findViewById(R.id.btnDelete));
        confirm();
        waitFor(edit::isFinishing);
        assertTrue(server.store().member("nok@example.com").achievements.isEmpty());
        shadowOf(tab.getActivity()).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void achievementScreenWithOtherExtrasButNoAchievementAddsOne() {
        signInSeededUser();
        // The intent carries an unrelated extra but no achievement, yet the screen still opens in
        // add mode and saving creates a row.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), EditAchievementActivity.class).putExtra("from", "profile");
        EditAchievementActivity edit = Robolectric.buildActivity(EditAchievementActivity.class, add).setup().get();
        assertEquals("add achievement", edit.getSupportActionBar().getTitle().toString());
        type(edit, R.id.etName, "Award");
        save(edit);
        assertEquals("Award", server.store().member("nok@example.com").achievements.get(0).get("name").getAsString());
    }

    @Test
    public void salaryIsNotSavedAfterTheProfileFailedToLoad() throws Exception {
        // With the backend stopped, the screen's profile load fails and a snackbar appears.
        server.stop();
        EditSalaryActivity edit = Robolectric.buildActivity(EditSalaryActivity.class).setup().get();
        waitFor(() -> edit.findViewById(android.support.design.R.id.snackbar_text) != null);
        // The backend comes back holding a salary of 25000, and signing in again has the member's
        // session answered by it.
        startBackend();
        server.store().member("nok@example.com").user.addProperty("current_salary", 25000);
        signInSeededUser();
        // The save is still handled as a menu click. However, the screen must neither finish nor
        // overwrite the stored 25000, since it never loaded the profile.
        assertTrue(shadowOf(edit).clickMenuItem(R.id.save));
        // a later round trip leaves a sent save the time to arrive and be answered
        signInSeededUser();
        assertFalse(edit.isFinishing());
        assertEquals(25000, server.store().member("nok@example.com").user.get("current_salary").getAsInt());
    }

    @Test
    public void salaryIsSavedWithItsCurrencyAndAnEmptyFieldAsZero() {
        server.store().member("nok@example.com").user.addProperty("current_salary", 25000);
        signInSeededUser();
        EditSalaryActivity edit = Robolectric.buildActivity(EditSalaryActivity.class).setup().get();
        EditText current = edit.findViewById(R.id.etCurrentSalary);
        waitFor(() -> current.getText().toString().equals("25000"));
        // An emptied current salary is saved as 0, not left out.
        current.setText("");
        type(edit, R.id.etExpectedSalary, "40000");
        click(edit.findViewById(R.id.flCurency));
        // Item 1 in the currency list is stored as "sgd".
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        idle();
        save(edit);
        JsonObject user = server.store().member("nok@example.com").user;
        assertEquals(0, user.get("current_salary").getAsInt());
        assertEquals(40000, user.get("expected_salary").getAsInt());
        assertEquals("sgd", user.get("currency_code").getAsString());
    }

    @Test
    public void languagesAreAddedChangedAndDeletedThroughOnEditLanguage() {
        signInSeededUser();
        Context app = RuntimeEnvironment.getApplication();
        // Called with only a context, onEditLanguage starts the add screen. The intent is taken
        // from the application shadow because no activity started it.
        IntentsUtils.onEditLanguage(app);
        ViewEditLanguageActivity edit = Robolectric.buildActivity(ViewEditLanguageActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        type(edit, R.id.etLanguageName, "Thai");
        ((Spinner) edit.findViewById(R.id.spinnerLanguage)).setSelection(4);
        save(edit);
        JsonObject stored = server.store().member("nok@example.com").languages.get(0);
        assertEquals(5, stored.get("language_lv_id").getAsInt());

        // The overload with an id opens the same screen on the stored row.
        IntentsUtils.onEditLanguage(app, stored.get("id").getAsInt());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        edit = Robolectric.buildActivity(ViewEditLanguageActivity.class, open).setup().get();
        Spinner level = edit.findViewById(R.id.spinnerLanguage);
        waitFor(() -> level.getSelectedItemPosition() == 4);
        level.setSelection(2);
        type(edit, R.id.etLanguageName, "Thai (central)");
        save(edit);
        assertEquals(3, stored.get("language_lv_id").getAsInt());
        assertEquals("Thai (central)", stored.get("language_name").getAsString());

        // A fresh screen from the same intent. The delete button becomes visible only once the row
        // has loaded, so the test waits for it.
        edit = Robolectric.buildActivity(ViewEditLanguageActivity.class, open).setup().get();
        View delete = edit.findViewById(R.id.btDelete);
        waitFor(() -> delete.getVisibility() == View.VISIBLE);
        click(delete);
        confirm();
        waitFor(edit::isFinishing);
        assertTrue(server.store().member("nok@example.com").languages.isEmpty());
    }

    @Test
    public void profileHeaderShowsTheRecomputedPercentageAfterASave() {
        signInSeededUser();
        AchievementFragment tab = profileTab(AchievementFragment.class, 3);
        TextView quality = tab.getActivity().findViewById(R.id.tvQuality);
        // The header starts at 0% for the seeded member.
        waitFor(() -> quality.getText().toString().equals("0%"));
        click(tab.getView().findViewById(R.id.dvProject).findViewById(R.id.btnEdit));
        EditAchievementActivity edit = Robolectric.buildActivity(EditAchievementActivity.class,
                nextStartedActivity(tab.getActivity())).setup().get();
        type(edit, R.id.etName, "Award");
        save(edit);
        // phone (seeded) and one achievement are 2 of the 13 parts the backend counts
        waitFor(() -> quality.getText().toString().equals("15%"));
    }

    @Test
    public void experienceAndEducationRulesRefuseEmptyFields() {
        Experience experience = new Experience();
        // Whitespace-only text counts as empty, so "  " fails the company-name rule.
        experience.setCompanyName("  ");
        experience.setLocation("Bangkok");
        experience.setTitle("Developer");
        assertEquals("Please fill company name", experienceRuleMessage(experience));
        experience.setCompanyName("Acme");
        experience.setLocation(" ");
        assertEquals("Please fill location of your office", experienceRuleMessage(experience));
        experience.setLocation("Bangkok");
        experience.setTitle("");
        assertEquals("Please fill position name.", experienceRuleMessage(experience));
        experience.setTitle("Developer");
        // Null means every rule passed.
        assertNull(experienceRuleMessage(experience));

        Education education = new Education();
        education.setSchoolName(" ");
        education.setFieldOfStudy("Physics");
        assertEquals("Please fill school or university name", educationRuleMessage(education));
        education.setSchoolName("Chula");
        education.setFieldOfStudy("");
        assertEquals("Please fill field of study", educationRuleMessage(education));

        // On the screen, a missing position blocks the save. The activity stays open, focus moves
        // to the position field, and nothing reaches the store.
        EditExperienceActivity screen = Robolectric.buildActivity(EditExperienceActivity.class).setup().get();
        type(screen, R.id.etName, "Acme");
        type(screen, R.id.etLocation, "Bangkok");
        assertTrue(shadowOf(screen).clickMenuItem(R.id.save));
        idle();
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.etPosition).hasFocus());
        assertTrue(server.store().member("nok@example.com").experiences.isEmpty());
    }

    @Test
    public void gpaFieldTakesOnlyValuesFromZeroToFour() {
        EditEducationActivity edit = Robolectric.buildActivity(EditEducationActivity.class).setup().get();
        EditText gpa = edit.findViewById(R.id.etGrade);
        // Appending 9 to "3" would give 39, above 4, so it is dropped, while ".5" is kept. Setting
        // "4.5" whole leaves the field empty, and "4.0" is accepted as the upper end.
        gpa.setText("3");
        gpa.append("9");
        assertEquals("3", gpa.getText().toString());
        gpa.append(".5");
        assertEquals("3.5", gpa.getText().toString());
        gpa.setText("4.5");
        assertEquals("", gpa.getText().toString());
        gpa.setText("4.0");
        assertEquals("4.0", gpa.getText().toString());
    }

    /**
     * Runs the experience rules in the order RuleFactory returns them. It returns the message of
     * the first IllegalArgumentException, or null when all pass, so that order decides which
     * message wins when several fields are empty.
     */
    private static String experienceRuleMessage(Experience experience) {
        try {
            for (ExperienceRule rule : RuleFactory.getExperienceRule()) {
                rule.validate(experience);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    /**
     * Same as the experience helper, for the education rules.
     */
    private static String educationRuleMessage(Education education) {
        try {
            for (EducationRule rule : RuleFactory.getEducationRule()) {
                rule.validate(education);
            }
            return null;
        } catch (IllegalArgumentException e) {
            return e.getMessage();
        }
    }

    /**
     * Builds a seed row from alternating key and value arguments, sending each value to the
     * addProperty overload for its type. Numbers and booleans therefore stay JSON numbers and
     * booleans. For example, row(801, "start_year", 2018) gives {"id":801,"start_year":2018}. An
     * odd count of arguments throws ArrayIndexOutOfBoundsException.
     */
    private static JsonObject row(int id, Object... keyValues) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            if (value instanceof Number) {
                row.addProperty((String) keyValues[i], (Number) value);
            } else if (value instanceof Boolean) {
                row.addProperty((String) keyValues[i], (Boolean) value);
            } else {
                row.addProperty((String) keyValues[i], (String) value);
            }
        }
        return row;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Measures and lays out the list at 1000 wide and up to 2000 tall first, because a
        // RecyclerView creates its child views only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        View child = list.getChildAt(position);
        // A position with no laid-out child gives null, which waitFor callers treat as not ready
        // yet.
        return child == null ? null : ((TextView) child.findViewById(id)).getText().toString();
    }

    /** Taps the toolbar's save and waits until the screen has finished after the backend's answer. */
    private static void save(Activity activity) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.save));
        waitFor(activity::isFinishing);
    }

    private static void pickMonth(FragmentActivity activity, int field, int month, int year) {
        // Clicking the field opens the dialog, which is then found by its monthSelect tag. Both
        // pickers are set and OK is pressed, so the month numbers passed here are the ones stored,
        // as 10 is for October 2020.
        click(activity.findViewById(field));
        MonthSelectDialog dialog = (MonthSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("monthSelect");
        ((NumberPicker) dialog.getView().findViewById(R.id.numberPickerMonth)).setValue(month);
        ((NumberPicker) dialog.getView().findViewById(R.id.numberPickerYear)).setValue(year);
        click(dialog.getView().findViewById(R.id.btnOk));
    }

}
