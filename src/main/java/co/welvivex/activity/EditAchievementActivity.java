/*
 * Lets the user create or edit one achievement (name, title, month and year, description) and save
 * or delete it through ApiManager. onCreate fills the form from an Achievement extra or builds a
 * blank one, and initInstance then sets the toolbar and the date picker. The achievement field
 * carries the id, month and year for the whole screen, while the three text values are read
 * straight from the views at save time. An id of 0 means the achievement is not stored yet; it
 * selects the toolbar title, hides the delete button and sends save to add rather than update.
 * Each successful save or delete ends in finishAction, which returns RESULT_OK to the caller.
 */
package co.welvivex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import co.welvivex.R;
import co.welvivex.databinding.ActivityEditAchievementBinding;
import co.welvivex.fragment.MonthSelectDialog;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Achievement;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;

import java.util.Calendar;

public class EditAchievementActivity extends BaseActivity {
    /**
     * Intent key under which callers pass the Achievement parcelable to edit.
     */
    public static String EXTRA_ACHIEVEMENT = "EXTRA_ACHIEVEMENT";
    ActivityEditAchievementBinding binding;
    /**
     * Shared by the date picker, toolbar and save code; typed name, title and description are
     * never copied back into it.
     */
    private Achievement achievement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_achievement);
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                if (intent.hasExtra(EXTRA_ACHIEVEMENT)) {
                    // The passed achievement fills the fields. Only a stored one (id not 0) gets a
                    // visible delete button.
                    achievement = intent.getParcelableExtra(EXTRA_ACHIEVEMENT);
                    binding.etName.setText(achievement.getName());
                    binding.etTitle.setText(achievement.getTitle());
                    binding.etDescription.setText(achievement.getDescription());
                    binding.tvYear.setText(Utils.getMonthShortYearFormat(achievement.getMonth(), achievement.getYear()));
                    if (achievement.getId() != 0) binding.btnDelete.setVisibility(View.VISIBLE);
                    // The listener is attached even when the button stays hidden, so it can only
                    // be tapped for a stored achievement.
                    binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteAchievement();
                        }
                    });
                }
            }
            if (achievement == null) {
                // Without the achievement extra, a blank achievement is built with the current year
                // and month 0 so the date label and picker have a starting value.
                achievement = new Achievement();
                achievement.setYear(Calendar.getInstance().get(Calendar.YEAR));
                achievement.setMonth(0);
            }
        }
        initInstance();
    }

    /**
     * The first confirm listener does nothing, so cancelling just closes the dialog. On confirm
     * the delete is sent by id; beforeQuery and done show and hide the base activity's dialog,
     * success leaves through finishAction, and error shows the server message while keeping the
     * screen open.
     */
    private void deleteAchievement() {
        CustomsAlertDialog.AlertConfirm(EditAchievementActivity.this, getString(R.string.confirm_delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ApiManager.deleteAchievement(achievement.getId(), new ApiManagerListener.onSaveCallback() {
                            @Override
                            public void done() {
                                getDialog().setShowDialog(false);
                            }

                            @Override
                            public void success() {
                                finishAction();
                            }

                            @Override
                            public void beforeQuery() {
                                getDialog().setShowDialog(true);
                            }

                            @Override
                            public void error(String errorCode, String message) {
                                SnackBarUtils.showSnackbar(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
                            }
                        });
                    }
                });
    }

    /**
     * Reads achievement.getId(), so it must run after onCreate has set achievement; id 0 gives
     * "add achievement", any other id "edit achievement".
     */
    private void initToolbar() {
        setSupportActionBar(binding.appbar.toolbar);
        if (getSupportActionBar() != null) {
            if (achievement.getId() == 0) {
                getSupportActionBar().setTitle("add achievement");
            } else {
                getSupportActionBar().setTitle("edit achievement");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called last in onCreate, once achievement is set, because the toolbar title and date picker
     * both read it.
     */
    private void initInstance() {
        initToolbar();
        initEvent();
        initData();
    }

    /**
     * Empty: the form is already filled in onCreate.
     */
    private void initData() {

    }

    /**
     * The picker opens on the achievement's current month and year; for a new one that is month 0
     * of the current year. A chosen value is written into achievement and the label, and is used
     * by the next save.
     */
    private void initEvent() {
        binding.flDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthSelectDialog monthSelectDialog = MonthSelectDialog.newInstance(MonthSelectDialog.getBundle(achievement.getMonth(), achievement.getYear()));
                monthSelectDialog.setMonthYearSelect(new MonthSelectDialog.MonthSelect() {
                    @Override
                    public void onSetMonthYear(int month, int year) {
                        achievement.setMonth(month);
                        achievement.setYear(year);
                        binding.tvYear.setText(Utils.getMonthShortYearFormat(month, year));
                    }
                });
                monthSelectDialog.show(getSupportFragmentManager(), "monthSelect");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }


    /**
     * Every item returns true, so the menu selection is always treated as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Id 0 adds a new achievement; any other id updates that one with the same fields.
            // Month and year come from achievement, the text from the fields as typed.
            if (achievement.getId() == 0) {

                ApiManager.addAchievement(binding.etName.getText().toString(),
                        binding.etTitle.getText().toString(),
                        achievement.getMonth(),
                        achievement.getYear(),
                        binding.etDescription.getText().toString(),
                        new ApiManagerListener.onSaveCallback() {
                            @Override
                            public void done() {
                                getDialog().setShowDialog(false);
                            }

                            @Override
                            public void success() {
                                finishAction();
                            }

                            @Override
                            public void beforeQuery() {
                                getDialog().setShowDialog(true);
                            }

                            @Override
                            public void error(String errorCode, String message) {
                                SnackBarUtils.showSnackbar(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
                            }
                        });
            } else
                ApiManager.updateAchievement(achievement.getId(),
                        binding.etName.getText().toString(),
                        binding.etTitle.getText().toString(),
                        achievement.getMonth(),
                        achievement.getYear(),
                        binding.etDescription.getText().toString(),
                        new ApiManagerListener.onSaveCallback() {
                            @Override
                            public void done() {
                                getDialog().setShowDialog(false);
                            }

                            @Override
                            public void success() {
                                finishAction();
                            }

                            @Override
                            public void beforeQuery() {
                                getDialog().setShowDialog(true);
                            }

                            @Override
                            public void error(String errorCode, String message) {
                                SnackBarUtils.showSnackbar(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
                            }
                        });
        }
        // Up navigation closes without saving and reports RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return true;
    }

    /**
     * finish() does not stop this method, so updateUserPercentage is still requested after the
     * result is set and the screen is closing.
     */
    private void finishAction() {
        setResult(RESULT_OK);
        finish();
        ApiManager.updateUserPercentage();
    }
}
