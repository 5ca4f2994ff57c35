/*
 * Lets the user add a work experience or edit an existing one, depending on whether the launching
 * intent carries an experience id. In edit mode, onCreate loads the record through ApiManager and
 * showData copies it into the bound views. In both modes, the month pickers, the current-job
 * switch and place autocomplete write into the activity's date fields, the isCurrentWorkHere flag
 * and the location field. Saving builds an Experience from three text fields and checks it against
 * the rule list from RuleFactory. It then calls add or update with the stored dates, flag and
 * description. A successful save or delete sets RESULT_OK and finishes.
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
import android.widget.CompoundButton;
import android.widget.EditText;

import co.welvivex.R;
import co.welvivex.databinding.ActivityEditExperienceBinding;
import co.welvivex.fragment.MonthSelectDialog;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Experience;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;
import co.welvivex.vaildate.ExperienceRule.CompanyNameEmptyRule;
import co.welvivex.vaildate.ExperienceRule.ExperienceRule;
import co.welvivex.vaildate.ExperienceRule.LocationEmptyRule;
import co.welvivex.vaildate.ExperienceRule.PositionEmptyRule;
import co.welvivex.vaildate.RuleFactory;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

public class EditExperienceActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult to recognise the place autocomplete result.
     */
    private static final int REQ_PLACE_AUTO_COMPLETE = 2;

    ActivityEditExperienceBinding binding;

    /**
     * Start and end month and year stay null until showData or a month picker sets them. They are
     * passed as they are to addExperience or updateExperience, so null is sent for a date the user
     * never picked.
     */
    private Integer startYear;
    private Integer startMonth;
    private Integer endYear;
    private Integer endMonth;
    /**
     * Null means add mode. It is set only when the intent carries EXPERIENCE_ID. It decides the
     * toolbar title, whether delete is offered and which API saveExperience calls.
     */
    private Integer experienceId;
    /**
     * Intent extra key under which the caller passes the id of the experience to edit.
     */
    public static String EXPERIENCE_ID = "experienceId";
    /**
     * Mirrors the end-date switch: true while it is checked (a current job), false when it is off.
     * It starts as true and is sent with every save.
     */
    private Boolean isCurrentWorkHere = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_experience);
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                if (intent.hasExtra(EXPERIENCE_ID)) {
                    // The hasExtra check matters because getIntExtra returns a primitive. Without
                    // the check, experienceId would become 0 instead of null and the screen would
                    // act as edit mode.
                    experienceId = intent.getIntExtra(EXPERIENCE_ID, 0);
                }
            }
        }

        // Must run after experienceId is read, because initToolbar and initEvent both branch on it
        // for the title and the delete button.
        initInstance();

        if (experienceId != null) {
            // beforeQuery shows the progress dialog and done hides it. On success the fetched
            // record fills the views; on error only a snackbar is shown and the form stays empty.
            ApiManager.getExperience(experienceId, new ApiManagerListener.onGetCallback<Experience>() {
                @Override
                public void success(Experience object) {
                    showData(object);
                }

                @Override
                public void done() {
                    getDialog().setShowDialog(false);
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewEditExperiencePage();
    }

    /**
     * Show Experience detail
     *
     * @param object
     */
    private void showData(Experience object) {
        if (object.getCompanyName() != null) {
            binding.etName.setText(object.getCompanyName());
        }
        if (object.getLocation() != null) {
            binding.etLocation.setText(object.getLocation());
        }

        // End month/year are taken only for a finished job, whose switch is turned off, and the
        // end label is filled only when the year is non-zero. For a current job the switch is left
        // as it is.
        if (!object.isCurrentJob()) {
            endMonth = object.getEndMonth();
            endYear = object.getEndYear();
            // The switch listener is already registered by initInstance. If the switch was
            // checked, unchecking it shows the end-date row and sets isCurrentWorkHere to false
            // through that listener.
            binding.swEndYear.setChecked(false);
            if (object.getEndYear() != 0) {
                binding.tvEndYear.setText(Utils.getMonthShortYearFormat(object.getEndMonth(), object.getEndYear()));
                binding.tvEndYear.setVisibility(View.VISIBLE);
            }
        } else {
            isCurrentWorkHere = object.isCurrentJob();
        }

        // A start year of 0 counts as unset: the fields stay null and the label keeps its layout
        // text. For month 3, year 2015, the fields get 3 and 2015 and the label shows
        // Utils.getMonthShortYearFormat(3, 2015).
        if (object.getStartYear() != 0) {
            startMonth = object.getStartMonth();
            startYear = object.getStartYear();
            binding.tvStartYear.setText(Utils.getMonthShortYearFormat(object.getStartMonth(), object.getStartYear()));
        }
        // An empty title is skipped as well as a null one, so the position field keeps its hint.
        if (object.getTitle() != null && !object.getTitle().equals("")) {
            binding.etPosition.setText(String.valueOf(object.getTitle()));
        }
        if (object.getDescription() != null) {
            binding.etDescription.setText(object.getDescription());
        }
    }

    private void initInstance() {
        initToolbar();
        initEvent();
    }

    private void initEvent() {
        // Focusing the location field opens the place picker instead of letting the user type.
        // onActivityResult clears the focus afterwards, so the next tap opens the picker again.
        binding.etLocation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    IntentsUtils.onOpenPlaceAutoComplete(EditExperienceActivity.this);
                }
            }
        });

        // Checked means the user still works here: the end-date row is hidden and the flag set to
        // true. Unchecked shows the row and sets the flag to false. Any end date already picked is
        // kept and still sent on save.
        binding.swEndYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    binding.flEndYear.setVisibility(View.VISIBLE);
                    isCurrentWorkHere = false;
                } else {
                    binding.flEndYear.setVisibility(View.GONE);
                    isCurrentWorkHere = true;
                }
            }
        });

        binding.flStartYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with the current start month and year, which are null
                // before any choice. Its callback stores the chosen values and rewrites the label.
                MonthSelectDialog monthSelectDialog = MonthSelectDialog.newInstance(MonthSelectDialog.getBundle(startMonth, startYear));
                monthSelectDialog.setMonthYearSelect(new MonthSelectDialog.MonthSelect() {
                    @Override
                    public void onSetMonthYear(int month, int year) {
                        startMonth = month;
                        startYear = year;
                        binding.tvStartYear.setText(Utils.getMonthShortYearFormat(month, year));
                    }
                });

                monthSelectDialog.show(getSupportFragmentManager(), "monthSelect");
            }
        });
        binding.flEndYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start picker, for the end date. Only the label text is updated
                // here; tvEndYear's visibility is changed only in showData.
                MonthSelectDialog monthSelectDialog = MonthSelectDialog.newInstance(MonthSelectDialog.getBundle(endMonth, endYear));
                monthSelectDialog.setMonthYearSelect(new MonthSelectDialog.MonthSelect() {
                    @Override
                    public void onSetMonthYear(int month, int year) {
                        endMonth = month;
                        endYear = year;
                        binding.tvEndYear.setText(Utils.getMonthShortYearFormat(month, year));

                    }
                });

                monthSelectDialog.show(getSupportFragmentManager(), "monthSelect");
            }
        });
        // Delete is wired only when an existing experience is being edited.
        if (experienceId != null) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteExperience();
                }
            });
        }
    }

    /**
     * method for call api experience delete
     */
    private void deleteExperience() {
        // The first listener does nothing. The second sends the delete request for experienceId
        // with the same dialog and snackbar handling as the other calls.
        CustomsAlertDialog.AlertConfirm(EditExperienceActivity.this, getString(R.string.confirm_delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ApiManager.delExperience(experienceId, new ApiManagerListener.onSaveCallback() {
                    @Override
                    public void done() {
                        getDialog().setShowDialog(false);
                    }

                    @Override
                    public void success() {
                        // The result is set and the activity finished before updateUserPercentage
                        // is fired. That call does not affect what the caller receives.
                        setResult(RESULT_OK);
                        finish();
                        ApiManager.updateUserPercentage();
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Only company, position and location go into the Experience that is validated. Dates,
            // description and the current-job flag reach saveExperience from fields and views.
            Experience experience = new Experience();
            experience.setCompanyName(binding.etName.getText().toString());
            experience.setTitle(binding.etPosition.getText().toString());
            experience.setLocation(binding.etLocation.getText().toString());
            if (validate(experience)) {
                saveExperience(experience);
            }
        }
        // Up navigation returns RESULT_CANCELED. Every menu item returns true, so no item reaches
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return true;
    }


    /**
     * Method for save changes
     *
     * @param experience
     */
    private void saveExperience(Experience experience) {
        // Null id calls addExperience; otherwise updateExperience gets the id as a string. Both
        // take the years before the months (startYear, endYear, startMonth, endMonth), so keep
        // that order when editing the calls.
        if (experienceId == null) {
            ApiManager.addExperience(experience.getCompanyName(), experience.getTitle(), startYear, endYear, startMonth, endMonth, isCurrentWorkHere, experience.getLocation(), binding.etDescription.getText().toString(), new ApiManagerListener.onSaveCallback() {
                @Override
                public void done() {
                    getDialog().setShowDialog(false);
                }

                @Override
                public void success() {
                    setResult(RESULT_OK);
                    finish();
                    ApiManager.updateUserPercentage();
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
        } else {
            ApiManager.updateExperience(String.valueOf(experienceId), experience.getCompanyName(), experience.getTitle(), startYear, endYear, startMonth, endMonth, isCurrentWorkHere, experience.getLocation(), binding.etDescription.getText().toString(), new ApiManagerListener.onSaveCallback() {
                @Override
                public void done() {
                    getDialog().setShowDialog(false);
                }

                @Override
                public void success() {
                    setResult(RESULT_OK);
                    finish();
                    ApiManager.updateUserPercentage();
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
    }

    /**
     * Each rule signals failure by throwing IllegalArgumentException, so the first failing rule
     * stops the loop. Its message goes to a snackbar, and the field matching the exception type
     * gets focus. The method returns true only when every rule passes.
     */
    private boolean validate(Experience experience) {
        try {
            for (ExperienceRule rule : RuleFactory.getExperienceRule()) {
                rule.validate(experience);
            }
            return true;
        } catch (IllegalArgumentException e) {
            SnackBarUtils.showSnackbar(binding.activityEditExperience, e.getMessage(), Snackbar.LENGTH_SHORT);

            EditText focusView = null;
            if (e instanceof CompanyNameEmptyRule.CompanyNameEmptyException) {
                focusView = binding.etName;
            }
            if (e instanceof LocationEmptyRule.LocationEmptyException) {
                focusView = binding.etLocation;
            }
            if (e instanceof PositionEmptyRule.PositionEmptyException) {
                focusView = binding.etPosition;
            }
            Utils.focusEditText(EditExperienceActivity.this, focusView);

            return false;
        }
    }

    /**
     * initial toolbar
     */
    private void initToolbar() {
        // The title depends on experienceId, which is why the intent must be read before
        // initInstance runs.
        setSupportActionBar(binding.appbar.toolbar);
        if (getSupportActionBar() != null) {
            if (experienceId == null) {
                getSupportActionBar().setTitle("add workexperience");
            } else {
                getSupportActionBar().setTitle("edit workexperience");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the place name replaces the location text. RESULT_ERROR shows a snackbar.
        // For this request code the field loses focus in every case, including cancel, so focusing
        // it again reopens the picker.
        if (requestCode == REQ_PLACE_AUTO_COMPLETE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                if (place != null) {
                    binding.etLocation.setText(place.getName().toString());
                }
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(this, data);
                SnackBarUtils.showSnackbar(binding.getRoot(), "Place auto complete error.", Snackbar.LENGTH_SHORT);
            }
            binding.etLocation.clearFocus();
        }
    }
}
