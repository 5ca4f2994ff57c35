package co.welvivex.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.User;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;

/**
 * Changes the e-mail address of the signed-in user. The field starts with the current address
 * once the profile has loaded. Closes on success; an error is shown and the screen stays.
 */
public class ChangeEmailActivity extends BaseActivity {

    private EditText etEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        etEmail = findViewById(R.id.etEmail);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("change email");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void success(User user) {
                // Text typed before the profile arrives is kept.
                if (user != null && etEmail.getText().length() == 0) {
                    etEmail.setText(user.getEmail());
                }
            }

            @Override
            public void done() {

            }

            @Override
            public void error(String errorCode, String message) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewChangeEmailPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            updateEmail();
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void updateEmail() {
        // The sign-in screen's rule, so the new address can still sign in.
        if (!Utils.isValidEmail(etEmail.getText().toString().trim())) {
            SnackBarUtils.showSnackbar(findViewById(R.id.rootLayout), R.string.validate_email, Snackbar.LENGTH_SHORT);
            return;
        }
        ApiManager.updateUserEmail(etEmail.getText().toString(), new ApiManagerListener.onSaveCallback() {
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
