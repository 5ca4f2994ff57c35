/*
 * Sends analytics events to Mixpanel through one shared object. getInstance lazily creates the
 * single AnalyticSingleton. init must then run once with a Context to create the Mixpanel client,
 * which is kept in a static field. After that, every tracking method passes a fixed event name,
 * prefixed "And-", to MixpanelAPI.track. Calling a tracking method before init dereferences a null
 * client and throws a NullPointerException. Three methods attach a JSONObject of properties; the
 * rest send the event name alone. setIdentify and unsetIdentify tie events to a user or release
 * them, and flushMixPanel pushes queued events.
 */
package co.welvivex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.mixpanel.android.mpmetrics.MPConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticSingleton {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AnalyticSingleton instance = null;
    /**
     * Static, so one client serves all callers; it stays null until init runs.
     */
    private static MixpanelAPI mMixpanel = null;


    /**
     * The first call creates the instance; each later call returns that same object.
     */
    public static AnalyticSingleton getInstance() {
        if (instance == null) {
            instance = new AnalyticSingleton();
        }
        return instance;
    }

    public void init(Context context) {
        // Each call replaces the static client with the one MixpanelAPI.getInstance returns for
        // this token; it must run before any tracking method.
        mMixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
        // Debug logging follows the app's debuggable flag: ANDing flags with FLAG_DEBUGGABLE is
        // non-zero only for a debuggable build, which sets DEBUG to true.
        MPConfig.DEBUG = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void setIdentify(String id) {
        // Later events are attributed to this id instead of the anonymous id Mixpanel assigned.
        mMixpanel.identify(id);
    }

    public void unsetIdentify() {
        // reset drops the identity set by setIdentify, so later events are no longer tied to that
        // user.
        mMixpanel.reset();
    }

    public void flushMixPanel() {
        // Sends queued events now rather than waiting for the library's own batched upload.
        mMixpanel.flush();
    }

    // Onboarding
    public void viewOnboardingPageOne() {
        // Onboarding events; the page-two and page-three trackers come after the button trackers
        // below.
        mMixpanel.track("And-ViewOnboardingOneScreen");
    }

    public void viewOnboardingPageFour() {
        mMixpanel.track("And-ViewOnboardingFourScreen");
    }

    public void selectGetStartButton() {
        mMixpanel.track("And-ClickGetStartInOnboardingOneScreen");
    }

    public void selectSkipButton() {
        mMixpanel.track("And-ClickSkipInOnboarding");
    }

    public void selectSigninButtonInOnboarding() {
        mMixpanel.track("And-clickSignInOnboarding");
    }

    public void viewOnboardingPageTwo() {
        mMixpanel.track("And-ViewOnboardingPageTwo");
    }

    public void viewOnboardingPageThree() {
        mMixpanel.track("And-ViewOnboardingPageThree");
    }

    // MAIN PAGE
    public void selectConnectWithFacebookInMainPage() {
        // Main-screen events; method names say Page but event names say Screen, so reports must be
        // searched by the exact string passed to track.
        mMixpanel.track("And-ChooseConnectWithFacebookInMainScreen");
    }
    public void viewSignInPage() {
        mMixpanel.track("And-ViewSignInScreen");
    }

    public void selectLoginOrRegisterInMainPage() {
        mMixpanel.track("And-ChooseLoginOrRegisterInMainScreen");
    }

    // LOGIN PAGE
    public void selectConnectWithFacebookInLoginPage() {
        mMixpanel.track("And-ChooseConnectWithFacebookInSignInScreen");
    }

    public void selectForgotPasswordInLoginPage() {
        mMixpanel.track("And-ChooseForgotPasswordInSignInScreen");
    }

    // Forgot PASSWORD PAGE
    public void selectRegisterInForgotPasswordPage() {
        mMixpanel.track("And-ChooseRegisterInForgotPasswordScreen");
    }
    public void selectResetPasswordInForgotPasswordPage() {
        // This event name does not contain ResetPassword, although it is the one recorded when the
        // reset button is chosen.
        mMixpanel.track("And-ChooseForgotPasswordButton");
    }
    public void ResetPasswordFailure(String code, String message) {
        mMixpanel.track("And-ResetPasswordFailure");
    }
    public void ResetPasswordSuccess() {
        mMixpanel.track("And-ResetPasswordSuccess");
    }

    // REGISTER
    public void viewRegisterStepOne() {
        // Each register step records its own view event every time the method is called.
        mMixpanel.track("And-ViewRegisterStepOneScreen");
    }

    public void viewRegisterStepTwo() {
        mMixpanel.track("And-ViewRegisterStepTwoScreen");
    }

    public void viewRegisterStepThree() {
        mMixpanel.track("And-ViewRegisterStepThreeScreen");
    }

    public void viewRegisterStepFour() {
        mMixpanel.track("And-ViewRegisterStepFourScreen");
    }

    public void selectConnectWithFacebookInRegisterPage() {
        mMixpanel.track("And-ChooseConnectWithFacebookInRegisterScreen");
    }

    /**
     * Records the sign-up route as the "Register With" property; a null argument leaves the
     * property out, because JSONObject.put with a null value removes the key.
     */
    public void selectRegisterButton(String registerWith) {
        try {
            JSONObject props = new JSONObject();
            props.put("Register With", registerWith);
            mMixpanel.track("And-Register", props);
        } catch (JSONException e) {
            // If building the properties fails, the stack trace is printed and the event is not
            // tracked.
            e.printStackTrace();
        }
    }

    public void updateUserPictureFailure(String code, String message) {
        mMixpanel.track("And-UpdateUserPictureFailure");
    }

    public void updateUserPictureSuccess() {
        mMixpanel.track("And-UpdateUserPictureSuccess");
    }

    /**
     * From here on, results come in Success and Failure pairs, each with its own fixed event name.
     */
    public void registerWithFacebookSuccess() {
        mMixpanel.track("And-RegisterWithFacebookSuccess");
    }

    public void registerWithFacebookFailure(String name, String message) {
        mMixpanel.track("And-RegisterWithFacebookFailure");
    }

    public void connectWithFacebookSuccess() {
        mMixpanel.track("And-ConnectWithFacebookSuccess");
    }

    public void connectWithFacebookFailure(String name, String message) {
        mMixpanel.track("And-ConnectWithFacebookFailure");
    }

    /**
     * Sign-up and login results are separate events from the Facebook register and connect events
     * above.
     */
    public void signUpSuccess() {
        mMixpanel.track("And-SignUpSuccess");
    }

    public void signUpFailure(String name, String message) {
        mMixpanel.track("And-SignUpFailure");
    }

    public void onLoginSuccess() {
        mMixpanel.track("And-LoginSuccess");
    }

    public void onLoginFailure(String name, String message) {
        mMixpanel.track("And-LoginFailure");
    }

    public void getUserProfileSuccess() {
        mMixpanel.track("And-GetUserProfileSuccess");
    }

    public void getUserProfileFailure(String name, String message) {
        mMixpanel.track("And-GetUserProfileFailure");
    }

    public void getUserRoleSuccess() {
        mMixpanel.track("And-GetUserRoleSuccess");
    }

    public void getUserRoleFailure(String name, String message) {
        mMixpanel.track("And-GetUserRoleFailure");
    }


    public void addOrUpdateUserRoleSuccess() {
        mMixpanel.track("And-AddOrUpdateUserRoleSuccess");
    }

    public void addOrUpdateUserRoleFailure(String name, String message) {
        mMixpanel.track("And-AddOrUpdateUserRoleFailure");
    }


    public void changePasswordSuccess() {
        mMixpanel.track("And-ChangePasswordSuccess");
    }

    public void changePasswordFailure(String name, String message) {
        mMixpanel.track("And-ChangePasswordFailure");
    }

    public void updateSkillTagSuccess() {
        mMixpanel.track("And-UpdateSkillTagSuccess");
    }

    public void updateSkillTagFailure(String name, String message) {
        mMixpanel.track("And-UpdateSkillTagFailure");
    }

    public void updateUserProfileSuccess() {
        mMixpanel.track("And-UpdateUserProfileSuccess");
    }

    public void updateUserProfileFailure(String name, String message) {
        mMixpanel.track("And-UpdateUserProfileFailure");
    }

    public void updateUserSalarySuccess() {
        mMixpanel.track("And-UpdateUserSalarySuccess");
    }

    public void updateUserSalaryFailure(String name, String message) {
        mMixpanel.track("And-UpdateUserSalaryFailure");
    }


    public void addExperienceSuccess() {
        mMixpanel.track("And-AddExperienceSuccess");
    }

    public void addExperienceFailure(String name, String message) {
        mMixpanel.track("And-AddExperienceFailure");
    }
    public void addEducationSuccess() {
        mMixpanel.track("And-AddEducationSuccess");
    }

    public void addEducationFailure(String name, String message) {
        mMixpanel.track("And-AddEducationFailure");
    }
    public void updateExperienceSuccess() {
        mMixpanel.track("And-UpdateExperienceSuccess");
    }

    public void updateExperienceFailure(String name, String message) {
        mMixpanel.track("And-UpdateExperienceFailure");
    }

    public void updateUserInterestSuccess() {
        mMixpanel.track("And-UpdateUserInterestSuccess");
    }

    public void updateUserInterestFailure(String name, String message) {
        mMixpanel.track("And-UpdateUserInterestFailure");
    }

    public void removeExperienceSuccess() {
        mMixpanel.track("And-RemoveExperienceSuccess");
    }

    public void removeExperienceFailure(String name, String message) {
        mMixpanel.track("And-RemoveExperienceFailure");
    }
    public void updateEducationSuccess() {
        mMixpanel.track("And-UpdateEducationSuccess");
    }

    public void updateEducationFailure(String name, String message) {
        mMixpanel.track("And-UpdateEducationFailure");
    }

    public void removeEducationSuccess() {
        mMixpanel.track("And-RemoveEducationSuccess");
    }

    public void removeEducationFailure(String name, String message) {
        mMixpanel.track("And-RemoveEducationFailure");
    }

    /**
     * This position pair is recorded under RemovePosition event names, not DelMemberPosition.
     */
    public void delMemberPositionSuccess() {
        mMixpanel.track("And-RemovePositionSuccess");
    }

    public void delMemberPositionFailure(String name, String message) {
        mMixpanel.track("And-RemovePositionFailure");
    }


    public void addMemberPositionSuccess() {
        mMixpanel.track("And-AddPositionSuccess");
    }

    /**
     * This failure event is named And-AddMemberPositionFailure, while the matching success event
     * is And-AddPositionSuccess, so each exact name must be queried.
     */
    public void addMemberPositionFailure(String name, String message) {
        mMixpanel.track("And-AddMemberPositionFailure");
    }


    public void applyCompanySuccess() {
        mMixpanel.track("And-ApplyCompanySuccess");
    }

    public void applyCompanyFailure(String name, String message) {
        mMixpanel.track("And-ApplyCompanyFailure");
    }


    public void updateUserEmailSuccess() {
        mMixpanel.track("And-UpdateUserEmailSuccess");
    }

    public void updateUserEmailFailure(String name, String message) {
        mMixpanel.track("And-UpdateUserEmailFailure");
    }



    // SCREEN

    public void viewAboutPage() {
        // Screen-view events, one per screen or tab; each sends only its event name.
        mMixpanel.track("And-ViewAboutScreen");
    }

    public void viewChangeEmailPage(){
        mMixpanel.track("And-ViewChangeEmailScreen");
    }

    public void viewChangePasswordPage(){
        mMixpanel.track("And-ViewChangePasswordScreen");
    }

    public void viewEditEducationPage(){
        mMixpanel.track("And-ViewEditEducationScreen");
    }

    public void viewEditExperiencePage(){
        mMixpanel.track("And-ViewEditExperienceScreen");
    }

    public void viewEditPositionPage(){
        mMixpanel.track("And-ViewEditPositionScreen");
    }

    public void viewEditProfilePage(){
        mMixpanel.track("And-ViewEditProfileScreen");
    }

    public void viewEditSalaryPage(){
        mMixpanel.track("And-ViewEditSalaryScreen");
    }

    public void viewFilterPage(){
        // Recorded as And-ViewFilterCompanyScreen, a name that differs from the method name.
        mMixpanel.track("And-ViewFilterCompanyScreen");
    }

    public void viewForgotPassword(){
        mMixpanel.track("And-ViewForgotPasswordScreen");
    }

    public void viewMainPage(){
        mMixpanel.track("And-ViewMainScreen");
    }

    /**
     * Sends the viewed company's name as the CompanyName property, so detail views can be broken
     * down by company.
     */
    public void viewCompanyPage(String companyName){
        try {
            JSONObject props = new JSONObject();
            props.put("CompanyName", companyName);
            mMixpanel.track("And-ViewCompanyDetailScreen", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void viewFullGalleryPage(){
        mMixpanel.track("And-ViewGalleryFullScreen");
    }

    public void viewSettingsPage(){
        mMixpanel.track("And-ViewSettingsScreen");
    }

    public void viewWorkAndEducationTab(){
        mMixpanel.track("And-ViewWorkAndEducationTab");
    }

    public void viewRoleAndSkillTab(){
        mMixpanel.track("And-ViewRoleAndSkillTab");
    }

    public void viewOverviewTab(){
        mMixpanel.track("And-ViewOverviewTab");
    }

    public void viewProfilePage(){
        mMixpanel.track("And-ViewProfilePage");
    }

    /**
     * Tracked as And-ViewCompanyList, separate from the main-screen view event.
     */
    public void viewCompanyList(){
        mMixpanel.track("And-ViewCompanyList");
    }

    /**
     * Stores the saved filter as four properties: the ints as JSON numbers and the strings as
     * given, with null strings dropped from the event.
     */
    public void selectSaveFilter(String keyword, int position, String location , int industry){
        try {
            JSONObject props = new JSONObject();
            props.put("industry", industry);
            props.put("keyword", keyword);
            props.put("position", position);
            props.put("location", location);
            // All four properties go out in one And-UserFilterCompany event, only after every put
            // has succeeded.
            mMixpanel.track("And-UserFilterCompany", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
