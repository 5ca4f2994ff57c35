/*
 * Lets a user sign in with email and password or with Facebook, and links to registration and
 * password recovery. Each time the screen resumes, a login check closes it if the user is already
 * logged in. An email sign-in is checked locally first, then sent to ApiManager with a progress
 * dialog around the call. On success the device is updated, a UserEvent with state Update is
 * posted and the screen closes. A Facebook sign-in either closes the same way without posting the
 * event or, for a new user, opens a sign-up screen filled with the Facebook details.
 */
package co.welvivex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;

import co.welvivex.R;
import co.welvivex.databinding.ActivitySignInBinding;
import co.welvivex.event.UserEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.listenner.SocialManagerListener;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.SocialManager;
import co.welvivex.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class SignInActivity extends BaseActivity{

    private String TAG = SignInActivity.class.getSimpleName();
    private static final String LINK_AUTHEN_DIALOG = "LinkAuthenDialog";
    private ActivitySignInBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // DataBindingUtil sets the same layout again and returns the binding whose etUsername,
        // etPassword and rootView the handlers below read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewSignInPage();
        // Runs on every resume, not only on create, so if the check reports a login when the user
        // comes back, this screen closes.
        ApiManager.checkLogin(new ApiManagerListener.onCheckLoginCallback() {
            @Override
            public void onLogin() {
                SignInActivity.this.finish();
            }

            @Override
            public void onNoLogin() {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }


    public void onSignIn(View v) {
        // Checks run in order, email format first and then password length, both on trimmed text;
        // only the first failure is shown, and no request is sent until both pass.
        if (!Utils.isValidEmail(binding.etUsername.getText().toString().trim())) {
            Snackbar.make(binding.rootView, R.string.validate_email, Snackbar.LENGTH_LONG).show();
        } else if (!Utils.isCheckLengthPassword(binding.etPassword.getText().toString().trim())) {
            Snackbar.make(binding.rootView, R.string.validate_password, Snackbar.LENGTH_LONG).show();
        } else {
            ApiManager.logIn(
                    binding.etUsername.getText().toString().trim(),
                    binding.etPassword.getText().toString().trim(),
                    new ApiManagerListener.onLoginCallback() {
                        @Override
                        public void done() {
                            getDialog().setShowDialog(false);
                        }

                        @Override
                        public void success() {
                            ApiManager.updateDevice(null);
                            EventBus.getDefault().post(new UserEvent(UserEvent.UserState.Update));
                            finish();
                        }

                        @Override
                        public void beforeQuery() {
                            getDialog().setShowDialog(true);
                        }

                        @Override
                        public void error(String errorCode, String message) {
                            // Every error shows the same fixed text; errorCode and message are not
                            // shown to the user.
                            SnackBarUtils.showSnackbar(binding.rootView,
                                    "Username or password wrong, please check",
                                    Snackbar.LENGTH_SHORT);
                        }
                    });
        }
    }

    public void onSignWithFacebook(View v) {
        AnalyticSingleton.getInstance().selectConnectWithFacebookInLoginPage();
        // Unlike the email path, a Facebook success closes the screen without posting a UserEvent;
        // a cancel does nothing, and an error shows the message it carries.
        SocialManager.facebookLoginNewApi(this, getCallbackManager(), new SocialManagerListener.onLoginAwsCallback() {
            @Override
            public void onSuccess() {
                ApiManager.updateDevice(null);
                finish();
            }

            @Override
            public void onNewUser(final String fbId, String firstName, String lastName, final String email, String facebookToken) {
                IntentsUtils.openOnNewUserWithFacebook(SignInActivity.this, firstName, lastName, email, facebookToken);
        }

            @Override
            public void onCancel() {
            }

        @Override
        public void onError(String error_code, String message) {
            SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
        }
    });
}

    public void onCreateNewAccount(View v) {
        // The activity is started from the application context, which is not an activity, so
        // FLAG_ACTIVITY_NEW_TASK is required for startActivity; onForgotPassword follows the same
        // rule.
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    public void onForgotPassword(View v) {
        AnalyticSingleton.getInstance().selectForgotPasswordInLoginPage();
        Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }
}
