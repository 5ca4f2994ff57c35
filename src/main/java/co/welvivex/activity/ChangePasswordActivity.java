package co.welvivex.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;

/**
 * Changes the password of the signed-in user: the current one and the new one, sent on save.
 * Closes on success; an error is shown and the screen stays.
 */
public class ChangePasswordActivity extends BaseActivity {

    private EditText etOldPassword;
    private EditText etNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        etOldPassword = findViewById(R.id.etOldPassword);
        etNewPassword = findViewById(R.id.etNewPassword);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("change password");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewChangePasswordPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            changePassword();
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void changePassword() {
        // The sign-in screen's rule, so the new password can still sign in.
        if (!Utils.isCheckLengthPassword(etNewPassword.getText().toString().trim())) {
            SnackBarUtils.showSnackbar(findViewById(R.id.rootLayout), R.string.validate_password, Snackbar.LENGTH_SHORT);
            return;
        }
        ApiManager.changePassword(etOldPassword.getText().toString(), etNewPassword.getText().toString(), new ApiManagerListener.onSaveCallback() {
            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success() {
                finish();
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(findViewById(R.id.rootLayout), message, Snackbar.LENGTH_SHORT);
            }
        });
    }
}
