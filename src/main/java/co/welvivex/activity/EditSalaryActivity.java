/*
 * Loads the user's current and expected salary and currency, lets the user edit them and sends
 * them back to the server. The profile request fills the fields and sets a loaded flag, and saving
 * is ignored until that flag is set. The currency is picked from a string-array dialog, shown in
 * upper case and kept in lower case for the request. A successful save returns RESULT_OK, and Up
 * returns RESULT_CANCELED.
 */
package co.welvivex.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import co.welvivex.R;
import co.welvivex.databinding.ActivityEditSalaryBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.User;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.SnackBarUtils;

public class EditSalaryActivity extends AppCompatActivity {
    ActivityEditSalaryBinding binding;

    /**
     * Last values read from the profile or the fields; they are re-read from the text fields on
     * each save.
     */
    private int currentSalary;
    private int expectedSalary;
    /**
     * Lower-case currency code sent with the salaries; null until the profile load or a dialog
     * pick sets it.
     */
    private String currency;
    /**
     * Set once the profile has loaded. Until then save sends nothing, so a failed load cannot
     * overwrite the stored salaries with the empty fields.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_edit_salary);
        initInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewEditSalaryPage();
    }

    private void initToolbar() {
        setSupportActionBar(binding.appbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("edit salary");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

         if(item.getItemId() == R.id.save){
             updateSalary();
        }

        if (item.getItemId() == android.R.id.home) {
            // Up leaves without saving, even if the fields were edited.
            setResult(RESULT_CANCELED);
            finish();
        }

        return true;
    }

    private void initInstance(){
        initToolbar();

        // The request is asynchronous, so the fields stay empty, and save stays disabled, until
        // success runs.
        ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void success(User user) {
                if(user != null) {
                    // A salary of 0 is treated as unset: the field is left empty rather than
                    // showing "0".
                    if (user.getCurrentSalary() != 0) {
                        currentSalary = user.getCurrentSalary();
                        binding.etCurrentSalary.setText(String.valueOf(currentSalary));
                    }
                    if (user.getExpectedSalary() != 0) {
                        expectedSalary = user.getExpectedSalary();
                        binding.etExpectedSalary.setText(String.valueOf(expectedSalary));
                    }
                    if (user.getCurrencyCode() != null && !user.getCurrencyCode().equals("")) {
                        currency = user.getCurrencyCode();
                    }
                    // Only a non-null user marks the screen as loaded; a null user still gets the
                    // fallback currency below but keeps save disabled.
                    loaded = true;
                }

                // If the profile has no currency, the first currency_code entry is displayed and
                // is also what gets sent, until the user picks another one.
                if(currency != null) {
                    binding.tvCurrencyCode.setText(currency.toUpperCase());
                }else{
                    binding.tvCurrencyCode.setText(getResources().getStringArray(R.array.currency_code)[0]);
                    currency = getResources().getStringArray(R.array.currency_code)[0].toLowerCase();
                }
            }

            @Override
            public void done() {

            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
            }
        });


        // The currency picker is wired at once, so a pick can be made before the profile arrives;
        // if the profile later carries a currency, success replaces the pick with it.
        initEvent();

    }

    private void updateSalary(){
        if (!loaded) return;
        // An empty field is sent as 0; for example, a blank expected-salary field becomes "0" and
        // then 0.
        currentSalary =   Integer.valueOf((binding.etCurrentSalary.getText().toString().isEmpty())?"0":binding.etCurrentSalary.getText().toString());
        expectedSalary = Integer.valueOf((binding.etExpectedSalary.getText().toString().isEmpty())?"0":binding.etExpectedSalary.getText().toString());

        // Success closes the screen with RESULT_OK; an error keeps it open with the server message
        // in a snackbar.
        ApiManager.updateUserSalary(currentSalary,expectedSalary,currency,new ApiManagerListener.onSaveCallback() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void success() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void done() {

            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
            }
        });

    }

    private void initEvent(){
        binding.flCurency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EditSalaryActivity.this);

                builder.setItems(R.array.currency_code, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The dialog index i selects the same entry of the currency array for both
                        // the label and the stored lower-case code.
                        binding.tvCurrencyCode.setText(getResources().getStringArray(R.array.currency_code)[i]);
                        currency = getResources().getStringArray(R.array.currency_code)[i].toLowerCase();
                    }
                });
                builder.create().show();
            }
        });
    }
}
