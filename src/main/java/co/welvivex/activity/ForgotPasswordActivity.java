/*
 * Lets a user request a password reset for the email typed into the form. onReset sends the
 * address through ApiManager. beforeQuery and done show and hide the loading dialog, success shows
 * an alert whose button closes the screen, and error shows the server description in a snackbar.
 * onReset and onRegister take a View so they can act as click handlers, and each logs an analytics
 * event first.
 */
package co.welvivex.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;

import co.welvivex.R;
import co.welvivex.databinding.ActivityForgotPasswordBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

public class ForgotPasswordActivity extends BaseActivity {

    ActivityForgotPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        initToolbar();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewForgotPassword();
    }

    private void initEvent() {

    }

    public void onReset(View v) {
        AnalyticSingleton.getInstance().selectResetPasswordInForgotPasswordPage();
        // The email is sent exactly as typed, with no local check before the request.
        ApiManager.reSetPassword(binding.etForgotEmail.getText().toString(), new ApiManagerListener.onResetPassWordCallback() {
            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }

            @Override
            public void success() {

                // The screen finishes only when the success alert is confirmed, not when the
                // request returns.
                CustomsAlertDialog.AlertSuccess(ForgotPasswordActivity.this, getResources().getString(R.string.reset_title), getResources().getString(R.string.reset_content), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void error(String code, String desc) {
                SnackBarUtils.showSnackbar(binding.rootView, desc, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private void initToolbar() {

        // Empty title and an up arrow. The arrow is routed through onBackPressed in
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    public void onRegister(View v) {
        AnalyticSingleton.getInstance().selectRegisterInForgotPasswordPage();
        IntentsUtils.onRegister(this);
    }
}
