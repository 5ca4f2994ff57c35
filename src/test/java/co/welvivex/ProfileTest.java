/*
 * Robolectric tests that drive the user's own profile screens against a backend whose member
 * records in Store the tests read and change directly. Each test signs in or seeds the member,
 * opens a profile tab through profileTab, acts on views, menu items, dialogs and started
 * activities, and feeds activity results back with receiveResult. It then checks both the stored
 * JSON and what the views show. The helpers at the end open edit pages from the tab pencils, write
 * PNG files, read texts and snackbars, and force a layout so RecyclerView rows exist. The tests
 * that stop the server call startBackend again as their last step.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Store;
import co.welvivex.activity.EditPositionActivity;
import co.welvivex.activity.EditProfileActivity;
import co.welvivex.activity.EditSkillSetActivity;
import co.welvivex.activity.ViewMeEditProfileActivity;
import co.welvivex.fragment.NewProfileFragment;
import co.welvivex.fragment.OverviewProfileFragment;
import co.welvivex.fragment.RegisterStepTwoFragment;
import co.welvivex.fragment.RoleAndSkillProfileFragment;
import co.welvivex.fragment.SkillSetFragment;
import co.welvivex.utils.CustomsDateDialog;
import co.welvivex.utils.CustomsLoadingDialog;

import com.google.android.gms.location.places.ui.StandInPlaceActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.woxthebox.draglistview.DragListView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The own profile: header, photo, overview, personal details, role, positions and skill sets (J12-J20). */
public class ProfileTest extends AppTestBase {

    @Test
    public void profileShowsHeaderAndFourTabs() {
        // seed gives the member the Software Engineering role with 4 years, which is the text
        // later expected in tvPosition.
        Store.Member nok = seed();
        // The quality and picture fields are added before the tab is opened, so its first load
        // already sees them; a quality of 38 must show as "38%".
        nok.user.addProperty("quality", 38);
        nok.user.addProperty("picture_profile", "http://127.0.0.1:8089/uploads/nok");
        NewProfileFragment profile = profileTab(NewProfileFragment.class, 0);
        View v = profile.getView();
        // Only the name is waited for; the other header fields are read once, right after it
        // appears.
        waitFor(() -> text(v, R.id.tvName).equals("Nok Srisuk"));
        assertEquals("Software Engineering", text(v, R.id.tvPosition));
        assertEquals("Bangkok", text(v, R.id.tvLocation));
        assertEquals("38%", text(v, R.id.tvQuality));
        // Only the avatar's tag is checked, not the image; a non-null tag is taken to mean the
        // picture URL was loaded.
        assertNotNull(v.findViewById(R.id.ivAvatar).getTag());
        TabLayout tabs = v.findViewById(R.id.tabs);
        // Every tab title is followed by "|", so four tabs give four separators, including a
        // trailing one.
        String titles = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles += tabs.getTabAt(i).getText() + "|";
        }
        assertEquals("Overview|Role & Skill|Work & Education|Achievement|", titles);
    }

    @Test
    public void galleryPhotoIsUploadedAndSavedAsTheAvatar() throws Exception {
        signInSeededUser();
        NewProfileFragment profile = profileTab(NewProfileFragment.class, 0);
        // Item 1 of the photo dialog is the gallery choice; the started intent is a chooser whose
        // EXTRA_INTENT carries the ACTION_PICK intent.
        Intent chooser = choosePhotoAction(profile, 1);
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The picked image comes back as a file Uri to a real PNG in the cache dir, so the upload
        // has bytes to send.
        shadowOf(profile.getActivity()).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(profile.getContext().getCacheDir(), "picked.png"))));
        Store.Member nok = server.store().member("nok@example.com");
        waitFor(() -> nok.user.has("picture_profile"));
        // The saved picture URL is the uploads base followed by the id the store gave the upload.
        assertEquals("http://127.0.0.1:8089/uploads/" + nok.pictureId, nok.user.get("picture_profile").getAsString());
        assertTrue(server.store().uploads.get(nok.pictureId).length > 0);
        // The loading dialog must be closed and the avatar tagged before the test ends.
        waitFor(() -> !loading() && profile.getView().findViewById(R.id.ivAvatar).getTag() != null);
    }

    @Test
    public void galleryPhotoFromAProviderWithoutAFilePathIsUploaded() throws Exception {
        signInSeededUser();
        NewProfileFragment profile = profileTab(NewProfileFragment.class, 0);
        Intent chooser = choosePhotoAction(profile, 1);
        // A content Uri has no file path, so the app has to read the image through the
        // ContentResolver instead of from a file.
        Uri picked = Uri.parse("content://co.welvivex.fileprovider/camera/picked.png");
        byte[] png = Files.readAllBytes(image(profile.getContext().getCacheDir(), "picked.png").toPath());
        // The supplier builds a new stream on each call, so the bytes can be read again if the Uri
        // is opened more than once.
        shadowOf(profile.getActivity().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        shadowOf(profile.getActivity()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> server.store().member("nok@example.com").user.has("picture_profile"));
    }

    @Test
    public void cameraAsksPermissionsTakesThePhotoAndOffersSettingsAfterADenial() throws Exception {
        signInSeededUser();
        NewProfileFragment profile = profileTab(NewProfileFragment.class, 0);
        // Item 0 is the camera choice; with no permissions granted it only requests them.
        choosePhotoAction(profile, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(profile.getActivity()).getLastRequestedPermission();
        // Two permissions are requested together, CAMERA and READ_EXTERNAL_STORAGE as granted
        // below.
        assertEquals(2, asked.requestedPermissions.length);
        // Each -1 is PERMISSION_DENIED, so both permissions are refused and the snackbar asks for
        // access.
        profile.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        idle();
        assertTrue(shows(profile.getView(), "Please allow camera and storage access."));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both permissions granted, the camera choice starts ACTION_IMAGE_CAPTURE directly,
        // with no chooser around it.
        Intent capture = choosePhotoAction(profile, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(Uri.parse("content://co.welvivex.fileprovider/camera/temp.jpg"), capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The capture result below carries no data intent, so the photo must already exist as
        // temp.jpg in the external files dir that the output Uri points to.
        image(profile.getContext().getExternalFilesDir(null), "temp.jpg");
        shadowOf(profile.getActivity()).receiveResult(capture, Activity.RESULT_OK, null);
        Store.Member nok = server.store().member("nok@example.com");
        waitFor(() -> nok.user.has("picture_profile"));

        // Denying the camera again makes the next camera choice open a dialog; confirming it leads
        // to the app's details page in Settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        choosePhotoAction(profile, 0);
        confirm();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStartedActivity(profile.getActivity()).getAction());
    }

    @Test
    public void cancelledPickShowsItsHintAndFailedUploadClosesTheLoadingDialog() throws Exception {
        signInSeededUser();
        NewProfileFragment profile = profileTab(NewProfileFragment.class, 0);
        Intent chooser = choosePhotoAction(profile, 1);
        // A cancelled pick shows the photo_select string in the snackbar.
        shadowOf(profile.getActivity()).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(shows(profile.getView(), profile.getString(R.string.photo_select)));

        chooser = choosePhotoAction(profile, 1);
        // With the server stopped, the upload fails; the loading dialog must close and the
        // snackbar must show the connection error.
        server.stop();
        shadowOf(profile.getActivity()).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(profile.getContext().getCacheDir(), "picked.png"))));
        waitFor(() -> !loading() && shows(profile.getView(), "Connection refused"));
        // The backend is started again so the tests after this one find it running.
        startBackend();
    }

    @Test
    public void overviewShowsDetailsOrNaAndOpensSocialLinks() {
        Store.Member nok = seed();
        // Only the Facebook URL is set, so the Twitter icon is expected hidden and the Facebook
        // icon opens this URL.
        nok.user.addProperty("facebook_url", "https://facebook.example/nok");
        OverviewProfileFragment overview = profileTab(OverviewProfileFragment.class, 0);
        View v = overview.getView();
        waitFor(() -> text(v, R.id.tvPhone).equals("+66 81 555 0101"));
        assertEquals("nok@example.com", text(v, R.id.tvEmail));
        // The date of birth, website and overview are missing from the seeded user, and each is
        // shown as "N/A".
        assertEquals("N/A|N/A|N/A", text(v, R.id.tvDob) + "|" + text(v, R.id.tvWebsite) + "|" + text(v, R.id.tvOverview));
        assertEquals(View.GONE, v.findViewById(R.id.ivSocialTwitter).getVisibility());
        click(v.findViewById(R.id.ivSocialFacebook));
        assertEquals(Uri.parse("https://facebook.example/nok"), nextStartedActivity(overview.getActivity()).getData());
    }

    @Test
    @Config(shadows = SingaporeGeocoder.class)
    public void personalDetailsAreEditedWithPlaceAndDateAndShownOnTheOverview() {
        signInSeededUser();
        OverviewProfileFragment overview = profileTab(OverviewProfileFragment.class, 0);
        // The pencil of the personal details bar starts ViewMeEditProfileActivity; the same intent
        // is later used to return its result to the overview.
        Intent open = openPencil(overview, R.id.dvPersonal);
        ViewMeEditProfileActivity edit = openEditProfile(open);
        assertEquals("Srisuk", text(edit, R.id.etLastName));

        // Giving etCity focus starts the place activity instead of typing a city.
        edit.findViewById(R.id.etCity).requestFocus();
        Intent placeIntent = nextStartedActivity(edit);
        StandInPlaceActivity place = Robolectric.buildActivity(StandInPlaceActivity.class, placeIntent).setup().get();
        ((EditText) place.findViewById(StandInPlaceActivity.ID_QUERY)).setText("Singapore");
        click(place.findViewById(StandInPlaceActivity.ID_OK));
        // The place activity's own result code and intent are passed back to the edit screen, as
        // the system would do.
        shadowOf(edit).receiveResult(placeIntent, shadowOf(place).getResultCode(), shadowOf(place).getResultIntent());
        click(edit.findViewById(R.id.flBirthDay));
        // The date picker is the dialog of the fragment tagged "DatePicker".
        DatePickerDialog date = (DatePickerDialog) ((CustomsDateDialog.DatePickerFragment)
                edit.getSupportFragmentManager().findFragmentByTag("DatePicker")).getDialog();
        // Months are zero-based here, so 4 is May: stored as 1990-05-17 and shown as "May 17,
        // 1990".
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(edit, R.id.etHeadLine, "Android developer");
        type(edit, R.id.etGithub, "https://github.example/nok");
        assertTrue(shadowOf(edit).clickMenuItem(R.id.save));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        JsonObject u = server.store().member("nok@example.com").user;
        // The five stored values are joined with "|" so a single assertion compares them all.
        assertEquals("Singapore|sg|1990-05-17|Android developer|https://github.example/nok", String.join("|",
                u.get("location").getAsString(), u.get("country_code").getAsString(), u.get("brith_date").getAsString(),
                u.get("overview").getAsString(), u.get("github_url").getAsString()));
        // RESULT_OK sent back to the overview makes it reload, which is why its new overview text
        // is waited for.
        shadowOf(overview.getActivity()).receiveResult(open, Activity.RESULT_OK, null);
        View v = overview.getView();
        waitFor(() -> text(v, R.id.tvOverview).equals("Android developer"));
        assertEquals("May 17, 1990", text(v, R.id.tvDob));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ivSocialGithub).getVisibility());
    }

    @Test
    public void editProfileRulesRefuseEachEmptyFieldWithItsMessage() {
        signInSeededUser();
        OverviewProfileFragment overview = profileTab(OverviewProfileFragment.class, 0);
        ViewMeEditProfileActivity edit = openEditProfile(openPencil(overview, R.id.dvPersonal));
        // fields and messages are parallel arrays: the field at index i, left empty, must produce
        // the message at index i.
        int[] fields = {R.id.etFirstName, R.id.etLastName, R.id.etPhone, R.id.etCity};
        String[] messages = {"Please fill first name", "Please fill last name", "Please fill phone number",
                "Please select location in dropdown"};
        for (int i = 0; i < fields.length; i++) {
            String before = text(edit, fields[i]);
            // Each field is cleared alone, so the message shown belongs to that field and not to
            // an earlier one.
            type(edit, fields[i], "");
            assertTrue(shadowOf(edit).clickMenuItem(R.id.save));
            idle();
            assertTrue(messages[i], shows(edit.getWindow().getDecorView(), messages[i]));
            // A refused save keeps the edit screen open.
            assertFalse(edit.isFinishing());
            // The old text is put back before the next field is tried, so at most one field is
            // empty at a time.
            type(edit, fields[i], before);
            idle();
        }
        // None of the refused saves reached the backend, so the stored first name is unchanged.
        assertEquals("Nok", server.store().member("nok@example.com").user.get("first_name").getAsString());
    }

    @Test
    public void roleTabShowsRolePositionsAndSortedSkillChips() {
        Store.Member nok = seed();
        // A position's exp is an index into position_exp, so exp 2 is shown as the entry at index
        // 2 of that array.
        nok.positions.add(json("{id:900,position_id:3,name:'Backend Developer',exp:2}"));
        nok.skills.add(json("{id:901,skill_set_id:1,name:'Java',year_exp:1,sequence:2}"));
        // Chips follow sequence rather than insertion order, so SQL (sequence 1) comes before Java
        // (sequence 2).
        nok.skills.add(json("{id:902,skill_set_id:7,name:'SQL',year_exp:0,sequence:1}"));
        RoleAndSkillProfileFragment tab = profileTab(RoleAndSkillProfileFragment.class, 1);
        RecyclerView rows = tab.getView().findViewById(R.id.rvRoleAndExp);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The rows are measured and laid out by hand so the RecyclerView creates its child views.
        layout(rows);
        assertEquals("Software Engineering|4 years", row(rows, 0));
        assertEquals("Backend Developer|" + tab.getResources().getStringArray(R.array.position_exp)[2], row(rows, 1));
        ViewGroup chips = tab.getView().findViewById(R.id.flSkill);
        waitFor(() -> chips.getChildCount() == 2);
        // A year_exp of 0 is shown as "beginner", and 1 as "1 year".
        assertEquals("SQL \u00b7 beginner", ((TextView) chips.getChildAt(0)).getText().toString());
        assertEquals("Java \u00b7 1 year", ((TextView) chips.getChildAt(1)).getText().toString());
        // After the skills are cleared on the backend, updateView must reload and remove every
        // chip.
        nok.skills.clear();
        tab.updateView();
        waitFor(() -> chips.getChildCount() == 0);
    }

    @Test
    public void roleAndYearsAreEditedOnPageOneAndShownOnTheRoleTab() {
        seed();
        RoleAndSkillProfileFragment tab = profileTab(RoleAndSkillProfileFragment.class, 1);
        RegisterStepTwoFragment step = stepTwo(tab);
        FragmentActivity edit = step.getActivity();
        Spinner roles = step.getView().findViewById(R.id.spinnerPosition);
        // In edit mode step two hides its own save button; saving goes through the menu item
        // instead.
        assertEquals(View.GONE, step.getView().findViewById(R.id.btnSave).getVisibility());
        // as on a device, the choice reaches the listener once, at the next layout
        roles.setSelection(2, false);
        // One decrease takes the seeded 4 years to 3.
        click(step.getView().findViewById(R.id.btnDecrease));
        // The screen finishes at once, so the stored role is waited for instead of being read
        // straight away.
        assertTrue(shadowOf(edit).clickMenuItem(R.id.save));
        assertTrue(edit.isFinishing());
        Store.Member nok = server.store().member("nok@example.com");
        waitFor(() -> "Design".equals(nok.role.get("name").getAsString()) && nok.role.get("exp").getAsInt() == 3);

        // The RESULT_OK of the edit screen makes the Role tab reload its rows.
        shadowOf(tab.getActivity()).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        RecyclerView rows = tab.getView().findViewById(R.id.rvRoleAndExp);
        waitFor(() -> {
            // The layout is redone on each poll, because the rows only exist once the reloaded
            // data is bound.
            layout(rows);
            return rows.getChildCount() > 0 && row(rows, 0).equals("Design|3 years");
        });
    }

    @Test
    public void positionOfTheRoleIsAddedAndDeletedFromStepTwo() {
        seed();
        RegisterStepTwoFragment step = stepTwo(profileTab(RoleAndSkillProfileFragment.class, 1));
        FragmentActivity edit = step.getActivity();
        RecyclerView list = step.getView().findViewById(R.id.rvPostion);
        // The last row of the position list is the add row; tapping it starts
        // EditPositionActivity.
        Intent add = addPosition(step);
        EditPositionActivity position = Robolectric.buildActivity(EditPositionActivity.class, add).setup().get();
        Spinner spinner = position.findViewById(R.id.spinnerPosition);
        // The spinner is used only after all five positions of the role have loaded.
        waitFor(() -> spinner.getAdapter().getCount() == 5);
        spinner.setSelection(2);
        RadioGroup years = position.findViewById(R.id.radioGroupYearExperience);
        // The second radio button stands for exp 1, the value checked in the store below.
        years.check(years.getChildAt(1).getId());
        assertTrue(shadowOf(position).clickMenuItem(R.id.save));
        waitFor(position::isFinishing);
        Store.Member nok = server.store().member("nok@example.com");
        assertEquals("Backend Developer", nok.positions.get(0).get("name").getAsString());
        assertEquals(1, nok.positions.get(0).get("exp").getAsInt());

        // Passing the result intent back adds the new position, so the list grows to 2 rows: the
        // position and the add row.
        shadowOf(edit).receiveResult(add, Activity.RESULT_OK, shadowOf(position).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.item));
        // Tapping the saved position opens the same screen again, this time with it preselected at
        // index 2.
        EditPositionActivity change = Robolectric.buildActivity(EditPositionActivity.class, nextStartedActivity(edit)).setup().get();
        waitFor(() -> ((Spinner) change.findViewById(R.id.spinnerPosition)).getSelectedItemPosition() == 2);
        click(change.findViewById(R.id.btnDelete));
        // The delete goes through only after the confirmation dialog is accepted.
        confirm();
        waitFor(change::isFinishing);
        assertTrue(nok.positions.isEmpty());
    }

    @Test
    public void positionSaveSendsNothingWhenTheListFailedToLoad() throws Exception {
        seed();
        Intent add = addPosition(stepTwo(profileTab(RoleAndSkillProfileFragment.class, 1)));
        // The server is stopped before the position screen is built, so its position list fails to
        // load.
        server.stop();
        EditPositionActivity position = Robolectric.buildActivity(EditPositionActivity.class, add).setup().get();
        waitFor(() -> !loading());
        assertTrue(shadowOf(position).clickMenuItem(R.id.save));
        // Save is refused while there is no list, so the screen stays open.
        assertFalse(position.isFinishing());
        startBackend();
    }

    @Test
    public void editedRolePageIsKeptAndSavedByUpAfterARecreation() {
        seed();
        Intent open = openPencil(profileTab(RoleAndSkillProfileFragment.class, 1), R.id.dvRole);
        ActivityController<EditProfileActivity> controller = Robolectric.buildActivity(EditProfileActivity.class, open).setup();
        Fragment before = controller.get().getSupportFragmentManager().findFragmentById(R.id.flView);
        // Index 1 is the position of the seeded role in the spinner.
        waitFor(() -> ((Spinner) before.getView().findViewById(R.id.spinnerPosition)).getSelectedItemPosition() == 1);
        click(before.getView().findViewById(R.id.btnIncrease));
        // The increase is made before the activity is recreated, so the edited page must survive
        // the recreation.
        controller.recreate();
        EditProfileActivity edit = controller.get();
        Fragment page = edit.getSupportFragmentManager().findFragmentById(R.id.flView);
        waitFor(() -> ((Spinner) page.getView().findViewById(R.id.spinnerPosition)).getSelectedItemPosition() == 1);
        // The up button saves the page and finishes with RESULT_OK, the same as the save menu
        // item.
        assertTrue(shadowOf(edit).clickMenuItem(android.R.id.home));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void roleWithoutPositionsClosesThePositionScreenAndStepTwoSaysSo() {
        seed();
        RegisterStepTwoFragment step = stepTwo(profileTab(RoleAndSkillProfileFragment.class, 1));
        Spinner roles = step.getView().findViewById(R.id.spinnerPosition);
        // The last role, "Other", has no positions.
        roles.setSelection(roles.getCount() - 1);
        idle();
        assertEquals("Other", roles.getSelectedItem());
        Intent add = addPosition(step);
        EditPositionActivity position = Robolectric.buildActivity(EditPositionActivity.class, add).setup().get();
        // With no positions to offer, the position screen finishes by itself with RESULT_OK, and
        // step two then shows a snackbar.
        waitFor(position::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(position).getResultCode());
        shadowOf(step.getActivity()).receiveResult(add, Activity.RESULT_OK, shadowOf(position).getResultIntent());
        idle();
        assertTrue(shows(step.getView(), "This Posion not has any Role"));
    }

    @Test
    public void skillSetDraggedToANewPlaceIsSavedAndShownAgain() throws Exception {
        Store.Member nok = seed();
        nok.skills.add(json("{id:901,skill_set_id:1,name:'Java',year_exp:1,sequence:1}"));
        nok.skills.add(json("{id:902,skill_set_id:2,name:'Kotlin',year_exp:2,sequence:2}"));
        nok.skills.add(json("{id:903,skill_set_id:7,name:'SQL',year_exp:0,sequence:3}"));
        RoleAndSkillProfileFragment tab = profileTab(RoleAndSkillProfileFragment.class, 1);
        SkillSetFragment skills = skillSetPage(tab);
        FragmentActivity edit = skills.getActivity();
        DragListView drag = skills.getView().findViewById(R.id.dragListView);
        assertEquals(3, drag.getAdapter().getItemCount());
        // The DragListView's private listener is read through reflection so the drag callbacks can
        // be called without a touch gesture.
        Field f = DragListView.class.getDeclaredField("mDragListListener");
        f.setAccessible(true);
        DragListView.DragListListener listener = (DragListView.DragListListener) f.get(drag);
        // The call order copies a real drag: start at 0, move the adapter item to 2, end at 2.
        listener.onItemDragStarted(0);
        drag.getAdapter().changeItemPosition(0, 2);
        listener.onItemDragEnded(0, 2);
        // Moving Java from index 0 to index 2 gives Kotlin, SQL, Java, and the store must end up
        // in that order.
        waitFor(() -> "Kotlin,SQL,Java".equals(names(nok)));
        // Up finishes the skill page; its intent is then used to report RESULT_OK to the tab.
        assertTrue(shadowOf(edit).clickMenuItem(android.R.id.home));
        assertTrue(edit.isFinishing());

        shadowOf(tab.getActivity()).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        ViewGroup chips = tab.getView().findViewById(R.id.flSkill);
        // The first chip of the reloaded tab is now Kotlin, and the third is Java.
        waitFor(() -> ((TextView) chips.getChildAt(0)).getText().toString().startsWith("Kotlin"));
        assertTrue(((TextView) chips.getChildAt(2)).getText().toString().startsWith("Java"));
    }

    @Test
    public void skillSetIsAddedWithSuggestionsAndDeletedAfterConfirmation() {
        seed();
        SkillSetFragment skills = skillSetPage(profileTab(RoleAndSkillProfileFragment.class, 1));
        click(skills.getView().findViewById(R.id.btnAddSkill));
        Intent add = nextStartedActivity(skills.getActivity());
        EditSkillSetActivity edit = Robolectric.buildActivity(EditSkillSetActivity.class, add).setup().get();
        AutoCompleteTextView name = edit.findViewById(R.id.macSkillset);
        // The suggestion list is waited for, and its first entry must be Java.
        waitFor(() -> name.getAdapter() != null && name.getAdapter().getCount() > 0);
        assertEquals("Java", name.getAdapter().getItem(0));
        name.setText("Kotlin");
        // Two increases from a new skill's starting value give the 2 years checked in the store.
        click(edit.findViewById(R.id.btnIncrease));
        click(edit.findViewById(R.id.btnIncrease));
        assertTrue(shadowOf(edit).clickMenuItem(R.id.save));
        waitFor(edit::isFinishing);
        Store.Member nok = server.store().member("nok@example.com");
        assertEquals(2, nok.skills.get(0).get("year_exp").getAsInt());

        shadowOf(skills.getActivity()).receiveResult(add, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        DragListView drag = skills.getView().findViewById(R.id.dragListView);
        // After the result is passed back, the drag list reloads and holds only the new skill.
        waitFor(() -> drag.getAdapter().getItemCount() == 1);
        RecyclerView rows = drag.getRecyclerView();
        layout(rows);
        assertEquals("Kotlin", text(rows.getChildAt(0), R.id.tvSkillSetName));
        rows.getChildAt(0).performClick();
        EditSkillSetActivity change = Robolectric.buildActivity(EditSkillSetActivity.class,
                nextStartedActivity(skills.getActivity())).setup().get();
        // When an existing skill is opened, its name can no longer be edited; only the years can
        // change, or the skill can be deleted.
        assertFalse(change.findViewById(R.id.macSkillset).isEnabled());
        click(change.findViewById(R.id.btnDelete));
        confirm();
        waitFor(change::isFinishing);
        assertTrue(nok.skills.isEmpty());
    }

    @Test
    public void skillYearsNeverGoBelowZero() {
        Store.Member nok = seed();
        nok.skills.add(json("{id:901,skill_set_id:1,name:'Java',year_exp:1,sequence:1}"));
        // The extras open an existing skill with 1 year, so the first decrease already reaches 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditSkillSetActivity.class)
                .putExtra("skill_set_id", 901).putExtra("skill_set_exp", 1).putExtra("skill_set_name", "Java");
        EditSkillSetActivity edit = Robolectric.buildActivity(EditSkillSetActivity.class, intent).setup().get();
        for (int i = 0; i < 3; i++) {
            click(edit.findViewById(R.id.btnDecrease));
        }
        // The two extra decreases keep the value at 0 instead of going negative.
        assertEquals("0", text(edit, R.id.tvYearWorkExperience));
        assertTrue(shadowOf(edit).clickMenuItem(R.id.save));
        waitFor(edit::isFinishing);
        assertEquals(0, nok.skills.get(0).get("year_exp").getAsInt());
    }

    // ---- helpers ----

    /** A geocoder that places every point in Singapore. */
    @Implements(Geocoder.class)
    public static class SingaporeGeocoder {
        /**
         * Robolectric calls this in place of Geocoder.getFromLocation: it ignores the coordinates
         * and maxResults and returns a single Address with only its country code set.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setCountryCode("SG");
            return Collections.singletonList(address);
        }
    }

    /** Signs Nok in with the role Software Engineering (4 years) on the backend. */
    private Store.Member seed() {
        // The member is signed in first, and its role is then replaced in the store, so every
        // later load sees the seeded role.
        signInSeededUser();
        Store.Member nok = server.store().member("nok@example.com");
        nok.role = json("{id:800,role_id:1,name:'Software Engineering',exp:4,role_other:''}");
        return nok;
    }

    private static JsonObject json(String text) {
        // Gson's fromJson parses in lenient mode, which is what lets these literals use single
        // quotes and unquoted keys.
        return new Gson().fromJson(text, JsonObject.class);
    }

    private static String names(Store.Member m) {
        // The skill names are joined in the order of the store list, so the result shows the saved
        // sequence.
        return m.skills.stream().map(row -> row.get("name").getAsString()).collect(Collectors.joining(","));
    }

    /** Opens EditProfileActivity from a pencil of the Role tab and returns the page it shows. */
    private static Fragment page(Fragment tab, int bar) {
        // Builds the edit activity from the intent the pencil started and returns the fragment it
        // shows in flView.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, openPencil(tab, bar)).setup().get();
        return edit.getSupportFragmentManager().findFragmentById(R.id.flView);
    }

    /** Page 1 (role and years) with the user's role selected. */
    private static RegisterStepTwoFragment stepTwo(Fragment tab) {
        RegisterStepTwoFragment step = (RegisterStepTwoFragment) page(tab, R.id.dvRole);
        // The spinner index 1 is the seeded role, and waiting for it means the roles have loaded
        // and been applied.
        waitFor(() -> ((Spinner) step.getView().findViewById(R.id.spinnerPosition)).getSelectedItemPosition() == 1);
        return step;
    }

    /** Taps the step-two list's last row ("add position") and returns the activity it starts. */
    private static Intent addPosition(RegisterStepTwoFragment step) {
        RecyclerView list = step.getView().findViewById(R.id.rvPostion);
        // A layout is needed first, or the list has no children to tap.
        layout(list);
        click(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.item));
        return nextStartedActivity(step.getActivity());
    }

    private static SkillSetFragment skillSetPage(Fragment tab) {
        SkillSetFragment skills = (SkillSetFragment) page(tab, R.id.dvSkillSet);
        waitFor(() -> ((DragListView) skills.getView().findViewById(R.id.dragListView)).getAdapter() != null);
        return skills;
    }

    private static Intent openPencil(Fragment tab, int bar) {
        // Each bar holds its own btnEdit, so bar picks which edit page opens.
        click(tab.getView().findViewById(bar).findViewById(R.id.btnEdit));
        return nextStartedActivity(tab.getActivity());
    }

    private static ViewMeEditProfileActivity openEditProfile(Intent open) {
        ViewMeEditProfileActivity edit = Robolectric.buildActivity(ViewMeEditProfileActivity.class, open).setup().get();
        // The form is used only after the first name has loaded from the backend.
        waitFor(() -> text(edit, R.id.etFirstName).equals("Nok"));
        return edit;
    }

    /** Taps the avatar, picks the photo_action item and returns the activity started for it. */
    private static Intent choosePhotoAction(NewProfileFragment profile, int item) {
        click(profile.getView().findViewById(R.id.ivAvatar));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is a single-choice list, so the item is checked before the positive button is
        // pressed.
        dialog.getListView().setItemChecked(item, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return nextStartedActivity(profile.getActivity());
    }

    private static File image(File dir, String name) throws Exception {
        File file = new File(dir, name);
        // The directory is created first, because the external files dir may not exist yet in the
        // test environment.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG is enough to give the upload real image bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean loading() {
        // Only the latest dialog is checked, so a loading dialog that is hidden behind a newer
        // dialog counts as not loading.
        return ShadowDialog.getLatestDialog() instanceof CustomsLoadingDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView rows, int i) {
        // A row reads as position name and year text joined with "|".
        return text(rows.getChildAt(i), R.id.tvPositionName) + "|" + text(rows.getChildAt(i), R.id.tvPositionYear);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Exact sizes of 1000 by 2000 give the view enough room to lay out all its rows.
        view.layout(0, 0, 1000, 2000);
    }

    /** Whether the snackbar in the view's window shows this text. */
    private static boolean shows(View view, String text) {
        // The snackbar text is looked up from the root view, so any view in the window can be
        // passed; with no snackbar showing, the result is false.
        TextView bar = view.getRootView().findViewById(android.support.design.R.id.snackbar_text);
        return bar != null && text.equals(bar.getText().toString());
    }

}
