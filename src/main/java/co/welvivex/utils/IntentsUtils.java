/*
 * Builds and fires the Intents that move between the app's screens and out to system or external
 * apps, so callers name a destination instead of assembling extras themselves. Each static method
 * creates one Intent, attaches extras under string keys that the target activity reads back, and
 * starts it from the given Fragment, Activity or Context. Fragment-based editors use
 * startActivityForResult with fixed request codes, so the result returns to that fragment's
 * onActivityResult. Most Context-based launches add FLAG_ACTIVITY_NEW_TASK because a non-Activity
 * context has no task to join. The constant keys are the only thing the methods share.
 */
package co.welvivex.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.View;

import co.welvivex.R;
import co.welvivex.activity.BaseWebViewActivity;
import co.welvivex.activity.EditAchievementActivity;
import co.welvivex.activity.EditEducationActivity;
import co.welvivex.activity.EditExperienceActivity;
import co.welvivex.activity.EditPositionActivity;
import co.welvivex.activity.EditProfileActivity;
import co.welvivex.activity.EditSalaryActivity;
import co.welvivex.activity.EditSkillSetActivity;
import co.welvivex.activity.OnBoarding2Activity;
import co.welvivex.activity.OnBoardingActivity;
import co.welvivex.activity.QrcodeActivity;
import co.welvivex.activity.RegisterActivity;
import co.welvivex.activity.SignInActivity;
import co.welvivex.activity.ViewCompanyActivity;
import co.welvivex.activity.ViewEditLanguageActivity;
import co.welvivex.activity.ViewMeEditProfileActivity;
import co.welvivex.model.Achievement;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

public class IntentsUtils {
    /**
     * The receiving activity must read the same key string; an extra stored under a different key
     * reaches it as absent.
     */
    private static final String ROLE_ID = "roleId";
    private static final String MEMBER_POSITION_ID = "memberPositionId";
    private static final String POSITION_ID = "positionId";
    private static final String IS_SIGNED_UP = "isSignedUp";
    private static final String OBJECT_ID = "objectId";
    private static final String MEMBER_LANGUAGE_ID = "memberLanguageId";
    private static final String FIRST_UPDATE = "firstUpdate";
    private static final String URL = "url";
    private static final String TITLE = "title";
    /**
     * Store-app scheme that openRateGetlinks tries first; the package name is appended both to it
     * and to the web link below.
     */
    private static final String MARKET = "market://details?id=";
    private static final String GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=";
    /**
     * Parsed by Color.parseColor in openChromeCustomTab, so it must stay in #RRGGBB or #AARRGGBB
     * form.
     */
    private static final String TOOLBAR_COLOR = "#24A6A4";
    /**
     * Transition name given to the shared-element animation in openViewCompanyAnimation; the
     * company screen's matching view needs the same name for the animation to connect.
     */
    private static final String COVER_IMAGE = "coverImage";

    /**
     * Prefix that turns a package name into the data URI the app-details settings screen expects;
     * for package p the URI is package:p.
     */
    private static final String PACKAGE = "package:";



    /**
     * Opens the profile editor on page 1, with the result returned under request code 555.
     * OpenEditSkillSet uses the same code, so the result code alone does not tell which page was
     * opened.
     */
    public static void OpenEditRoleAndSkill(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditProfileActivity.class);
        intent.putExtra(EditProfileActivity.PAGE_ID, 1);
        fragment.startActivityForResult(intent, 555);

    }

    /**
     * Same editor and request code 555 as OpenEditRoleAndSkill, but opened on page 3.
     */
    public static void OpenEditSkillSet(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditProfileActivity.class);
        intent.putExtra(EditProfileActivity.PAGE_ID, 3);
        fragment.startActivityForResult(intent, 555);
    }

    /**
     * Edits an existing position. The role, member position, position and checked ids travel as
     * int extras under literals equal to ROLE_ID, MEMBER_POSITION_ID and POSITION_ID, and the
     * result comes back under request code 5.
     */
    public static void OpenEditPositon(Fragment fragment, int role, int memberPosition, int positionId, int checkId) {
        Intent intent = new Intent(fragment.getContext(), EditPositionActivity.class);
        intent.putExtra("roleId", role);
        intent.putExtra("memberPositionId", memberPosition);
        intent.putExtra("positionId", positionId);
        // No constant exists for this key, so the position editor must read this exact literal.
        intent.putExtra("checked", checkId);
        fragment.startActivityForResult(intent, 5);
    }

    /**
     * Sends only roleId, so the member position, position and checked extras are absent from this
     * Intent; the result still uses request code 5.
     */
    public static void OpenEditPositon(Fragment fragment, int role) {
        Intent intent = new Intent(fragment.getContext(), EditPositionActivity.class);
        intent.putExtra("roleId", role);
        fragment.startActivityForResult(intent, 5);
    }


    /**
     * The skill-set screen gets its id, name and experience as extras and returns under request
     * code 10. openAddSkillSet uses the same code but sends no extras.
     */
    public static void openEditSkillSet(Fragment fragment, int skill_set_id, int skill_set_exp, String skill_set_name) {
        Intent intent = new Intent(fragment.getContext(), EditSkillSetActivity.class);
        intent.putExtra("skill_set_id", skill_set_id);
        intent.putExtra("skill_set_name", skill_set_name);
        intent.putExtra("skill_set_exp", skill_set_exp);
        fragment.startActivityForResult(intent, 10);

    }


    public static void openAddSkillSet(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditSkillSetActivity.class);
        fragment.startActivityForResult(intent, 10);
    }

    /**
     * Passes the name, last name and email to the registration screen, with the access token under
     * facebook_token.
     */
    public static void openOnNewUserWithFacebook(Activity activity, String name, String lastname, String email, String token) {
        // Built from the application context but started through the activity, so the new screen
        // joins the caller's task without a NEW_TASK flag.
        Intent intent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("lastname", lastname);
        intent.putExtra("email", email);
        intent.putExtra("facebook_token", token);
        activity.startActivity(intent);
    }

    public static void openOnNewUser(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openOnLogin(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * ACTION_VIEW with only a URI lets the system pick whichever installed app handles the URI's
     * scheme.
     */
    public static void openBrowser(Activity activity, String url) {
        Intent browser = new Intent(Intent.ACTION_VIEW);
        browser.setData(Uri.parse(Utils.checkUrlPrefix(url)));
        activity.startActivity(browser);
    }



    /**
     * The salary editor returns to the fragment under request code 8.
     */
    public static void openEditSalary(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditSalaryActivity.class);
        fragment.startActivityForResult(intent, 8);
    }


    /**
     * Opens the app's own store listing. For package p, MARKET + p is tried first; when no
     * installed app handles it, the ActivityNotFoundException switches to GOOGLE_PLAY_LINK + p in
     * a browser.
     */
    public static void openRateGetlinks(Activity mBaseActivity) {
        String packageName = mBaseActivity.getPackageName();
        try {
            mBaseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + packageName)));
        } catch (ActivityNotFoundException anfe) {
            mBaseActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_LINK + packageName)));
        }

    }




    public static void openRoleEdit(Context mContext, boolean FirstUpdate) {
    }

    /**
     * Starts from the application context, which is not an Activity, so the platform expects
     * FLAG_ACTIVITY_NEW_TASK on the Intent.
     */
    public static void openPositionEdit(Context mContext, int role_id) {
        Intent intent = new Intent(mContext, EditPositionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ROLE_ID, role_id);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * Starts with startActivity rather than startActivityForResult, so unlike OpenEditPositon no
     * result comes back to the caller.
     */
    public static void openPositionEdit(Context mContext, int role_id, int member_position_id, int position_id) {

        Intent intent = new Intent(mContext, EditPositionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ROLE_ID, role_id);
        intent.putExtra(POSITION_ID, position_id);
        intent.putExtra(MEMBER_POSITION_ID, member_position_id);
        mContext.getApplicationContext().startActivity(intent);
    }

    /**
     * Sends no extras; the overload below also sends a memberLanguageId extra.
     */
    public static void onEditLanguage(Context mContext) {
        Intent intent = new Intent(mContext, ViewEditLanguageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public static void onEditLanguage(Context mContext, int member_language_id) {
        Intent intent = new Intent(mContext, ViewEditLanguageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MEMBER_LANGUAGE_ID, member_language_id);
        mContext.startActivity(intent);
    }


    /**
     * Both the flag and the start go through the application context; isSignedUp travels as a
     * boolean extra.
     */
    public static void openOnBoarding(Activity activity, boolean isSignedUp) {
        Intent intent = new Intent(activity.getApplicationContext(), OnBoardingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IS_SIGNED_UP, isSignedUp);
        activity.getApplicationContext().startActivity(intent);
    }

    public static void openOnBoarding2(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), OnBoarding2Activity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    /**
     * The company id travels as an int under objectId, and NEW_TASK allows any Context.
     */
    public static void openViewCompany(Context mContext,int object_id) {
        Intent intent = new Intent(mContext, ViewCompanyActivity.class);
        intent.putExtra(OBJECT_ID, object_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public static void openQRCode(Context mContext) {
        Intent intent = new Intent(mContext, QrcodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Uses the same screen and key as openViewCompany, but puts a String where openViewCompany and
     * openViewCompanyAnimation put an int. Without NEW_TASK, the Context passed must be an
     * Activity.
     */
    public static void openViewCompanyNoFlag(Context mContext, String job_post_uuid) {
        Intent intent = new Intent(mContext, ViewCompanyActivity.class);
        intent.putExtra(OBJECT_ID, job_post_uuid);
        mContext.startActivity(intent);
    }

    public static void onEditProfile(Context mContext) {
        Intent intent = new Intent(mContext, ViewMeEditProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Adding and editing experience share request code 6; the edit variant also sends
     * EXPERIENCE_ID.
     */
    public static void onAddExperience(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditExperienceActivity.class);
        fragment.startActivityForResult(intent, 6);
    }

    public static void onEditExperience(Fragment fragment, int objectId) {
        Intent intent = new Intent(fragment.getContext(), EditExperienceActivity.class);
        intent.putExtra(EditExperienceActivity.EXPERIENCE_ID, objectId);
        fragment.startActivityForResult(intent, 6);
    }

    /**
     * The Achievement object itself goes into the Intent, so it is marshalled through the putExtra
     * overload its type matches. The result returns under code 6, the same code the experience
     * screens use, while adding an achievement uses 9.
     */
    public static void onEditAchievement(Fragment fragment, Achievement achievement) {
        Intent intent = new Intent(fragment.getContext(), EditAchievementActivity.class);
        intent.putExtra(EditAchievementActivity.EXTRA_ACHIEVEMENT, achievement);
        fragment.startActivityForResult(intent, 6);
    }

    public static void onAddAchievement(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditAchievementActivity.class);
        fragment.startActivityForResult(intent, 9);
    }

    /**
     * Adding and editing education both return under request code 7; editing also sends
     * EDUCATION_ID.
     */
    public static void onAddEducation(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), EditEducationActivity.class);
        fragment.startActivityForResult(intent, 7);
    }

    public static void onEditEducation(Fragment fragment, int educationId) {
        Intent intent = new Intent(fragment.getContext(), EditEducationActivity.class);
        intent.putExtra(EditEducationActivity.EDUCATION_ID, educationId);
        fragment.startActivityForResult(intent, 7);
    }

    public static void onEditSKill(Context context) {

    }

    /**
     * Starts through the application context, hence the NEW_TASK flag; onRegister below does the
     * same for the registration screen.
     */
    public static void onSignIn(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    public static void onRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * The title is read from string resources, so it follows the device locale; the web-view
     * screen gets both the title and the URL as extras.
     */
    public static void onOpenPolicy(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TITLE, context.getResources().getString(R.string.privacy_policy));
        intent.putExtra(URL, "https://www.jobboard.example/privacy-policy?ref=mobile");
        context.startActivity(intent);
    }

    public static void onOpenTermsOfServices(Context context) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TITLE, context.getResources().getString(R.string.terms_of_services));
        intent.putExtra(URL, "https://www.jobboard.example/terms-of-service?ref=mobile");
        context.startActivity(intent);
    }

    /**
     * Builds the Play services place picker for this activity, with the result under request code
     * 2. If Play services is missing or needs repair, build throws and no screen starts.
     */
    public static void onOpenPlaceAutoComplete(Activity activity) {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(2).build(activity);
            activity.startActivityForResult(intent, 2);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // TODO: Handle the error.
        }
    }

    /**
     * The builder needs the host activity, but the fragment starts the picker, so the result
     * reaches the fragment under request code 2.
     */
    public static void onOpenPlaceAutoComplete(Fragment fragment) {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(2).build(fragment.getActivity());
            fragment.startActivityForResult(intent, 2);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // TODO: Handle the error.
        }
    }

    /**
     * Starts from the Activity, so no NEW_TASK flag is needed. ActivityCompat applies the options
     * bundle where the platform supports scene transitions and otherwise starts plainly.
     */
    public static void openViewCompanyAnimation(Activity activity,int companyID, View view) {
        Intent intent = new Intent(activity, ViewCompanyActivity.class);
        intent.putExtra(OBJECT_ID, companyID);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity,
                        view,
                        COVER_IMAGE);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * The caller chooses the request code, so one fragment can tell several place pickers apart.
     * The Intent is built from the activity, but the result goes to the fragment.
     */
    public static void onOpenPlaceAutoComplete(Fragment mFragment, Activity mBaseActivity, int requestId) {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(2).build(mBaseActivity);
            mFragment.startActivityForResult(intent, requestId);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // TODO: Handle the error.
        }

    }

    /**
     * Unlike openBrowser, the URL is parsed exactly as given. Color.parseColor throws
     * IllegalArgumentException if TOOLBAR_COLOR is not a valid "#RRGGBB" string.
     */
    public static void openChromeCustomTab(Activity mBaseActivity, String url) {

        // The builder calls below only style the tab; the URL is supplied at launch.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

//set toolbar colour
        builder.setToolbarColor(Color.parseColor(TOOLBAR_COLOR));
        // Decodes the close icon into a Bitmap from a drawable resource on every call;
        // decodeResource returns null for drawables that are not bitmaps.
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(mBaseActivity.getResources(), R.drawable.com_mixpanel_android_close));
        builder.setShowTitle(true);
        // enableUrlBarHiding lets the address bar hide on scroll; setShowTitle shows the page
        // title alongside the URL.
        builder.enableUrlBarHiding();
//build custom tabs intent
        CustomTabsIntent customTabsIntent = builder.build();
//and launch the desired Url with CustomTabsIntent.launchUrl()
        customTabsIntent.launchUrl(mBaseActivity, Uri.parse(url));


    }

    /**
     * Opens this app's details page in system settings. PermissionUtil.showSettingsPage opens the
     * same page and falls back to the app list.
     */
    public static void openApplicationInfo(Activity mBaseActivity) {
        Intent appInfo = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appInfo.setData(Uri.parse(PACKAGE + mBaseActivity.getPackageName()));
        mBaseActivity.startActivity(appInfo);
    }
}
