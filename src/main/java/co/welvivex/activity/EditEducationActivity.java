/*
 * Lets the user create or edit one education entry: school, field of study, grade, degree, start
 * and graduation month and year, and description. With an EDUCATION_ID extra, initInstance loads
 * the entry through ApiManager.getEducation and showData fills the form; without it the form
 * starts empty. Picker choices are held in fields, since the labels only display them. On save a
 * new Education is built from the views and those fields, checked against the rules from
 * RuleFactory, then sent as add or update depending on whether educationId is null. A successful
 * save or delete sets RESULT_OK, finishes and requests updateUserPercentage.
 */
package co.welvivex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import co.welvivex.R;
import co.welvivex.databinding.ActivityEditEducationBinding;
import co.welvivex.fragment.MonthSelectDialog;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Education;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.Utils;
import co.welvivex.vaildate.EducationRule.EducationRule;
import co.welvivex.vaildate.EducationRule.FieldNameEmptyRule;
import co.welvivex.vaildate.EducationRule.SchoolNameEmptyRule;
import co.welvivex.vaildate.RuleFactory;

public class EditEducationActivity extends BaseActivity {

    /**
     * Intent key for the entry id, read as an int with default 0.
     */
    public static String EDUCATION_ID = "education_id";
    ActivityEditEducationBinding binding;
    /**
     * Null means a new entry; it decides the toolbar title, whether the delete button shows,
     * whether data is loaded, and add versus update on save.
     */
    private Integer educationId;
    /**
     * Null until a picker sets them or showData loads a nonzero year; save sends null as 0.
     */
    private Integer startMonth, startYear;
    private Integer endMonth, endYear;
    /**
     * Index into R.array.degree_list, 0 unless chosen or loaded, and sent to the server as its
     * string form.
     */
    private int degree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_education);
        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                // Extras that lack this key leave educationId null, so the screen acts as "add".
                if (intent.hasExtra(EDUCATION_ID))
                    educationId = intent.getIntExtra(EDUCATION_ID, 0);
            }

        }
        initInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not only on first creation.
        AnalyticSingleton.getInstance().viewEditEducationPage();
    }

    private void initEvent() {
        // The tapped index both picks the label from degree_list and is stored in degree, so label
        // and saved value match.
        binding.flDegree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCompatDialog dialog = CustomsAlertDialog.SelectDialog(EditEducationActivity.this
                        , R.array.degree_list
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                binding.tvDegree.setText(getResources().getStringArray(R.array.degree_list)[i]);
                                degree = i;
                            }
                        });
                dialog.show();
            }
        });
        // Seeds the picker with the current start values, which are still null if nothing was
        // picked or loaded.
        binding.flStartYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Same as the start picker, but for the graduation month and year.
        binding.flGraduated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthSelectDialog monthSelectDialog = MonthSelectDialog.newInstance(MonthSelectDialog.getBundle(endMonth, endYear));
                monthSelectDialog.setMonthYearSelect(new MonthSelectDialog.MonthSelect() {
                    @Override
                    public void onSetMonthYear(int month, int year) {
                        endMonth = month;
                        endYear = year;
                        binding.tvGraduatedYear.setText(Utils.getMonthShortYearFormat(month, year));
                    }
                });
                monthSelectDialog.show(getSupportFragmentManager(), "monthSelect");
            }
        });

        // Accepts an edit only if the resulting text parses as a double from 0.0 to 4.0 inclusive.
        // Returning null keeps the edit, "" drops the inserted text. With "3" typed, adding "5"
        // gives "35", which is over 4.0 and is dropped, while adding ".5" gives "3.5", which is
        // kept. Typing "." into an empty field gives ".", which does not parse and is dropped. For
        // a deletion the source is empty, so returning "" still removes the text even when the
        // result does not parse.
        binding.etGrade.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Remove the string out of destination that is to be replaced
                    String newVal = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
                    // Add the new string in
                    newVal = newVal.substring(0, dstart) + source.toString() + newVal.substring(dstart, newVal.length());
                    double input = Double.parseDouble(newVal);
                    if (isInRange(0.0, 4.0, input))
                        return null;
                } catch (NumberFormatException nfe) {

                }
                return "";
            }

            // Inclusive check that accepts the two bounds in either order.
            private boolean isInRange(Double a, Double b, Double c) {
                return b > a ? c >= a && c <= b : c >= b && c <= a;
            }
        }});
        // Only an existing entry can be deleted.
        if (educationId != null) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteEducation();
                }
            });
        }
    }

    /**
     * Runs each rule from RuleFactory in list order. A rule signals failure by throwing
     * IllegalArgumentException, which stops at the first failure. Its message is shown in a
     * snackbar, and a field-name or school-name failure also focuses that field. Returns true only
     * when no rule throws.
     */
    private boolean validate(Education education) {
        try {
            for (EducationRule rule : RuleFactory.getEducationRule()) {
                rule.validate(education);
            }
            return true;
        } catch (IllegalArgumentException e) {
            SnackBarUtils.showSnackbar(binding.rootLayout, e.getMessage(), Snackbar.LENGTH_SHORT);
            // Rule failures other than these two leave focusView null.
            EditText focusView = null;
            if (e instanceof FieldNameEmptyRule.FieldNameEmptyException) {
                focusView = binding.etField;
            } if (e instanceof SchoolNameEmptyRule.SchoolNameEmptyException) {
                focusView = binding.etName;
            }
            Utils.focusEditText(this, focusView);

        }
        return false;
    }

    /**
     * Cancel does nothing. On confirm the entry is deleted by id, sent as a string, with the same
     * dialog, result and error handling as a save.
     */
    private void deleteEducation() {
        CustomsAlertDialog.AlertConfirm(EditEducationActivity.this, getString(R.string.confirm_delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ApiManager.delEducation(String.valueOf(educationId), new ApiManagerListener.onSaveCallback() {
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
                });
    }

    /**
     * Must run after onCreate reads the extra, since the title depends on whether educationId is
     * null.
     */
    private void initToolbar() {
        setSupportActionBar(binding.appbar.toolbar);
        if (getSupportActionBar() != null) {
            if (educationId == null)
                getSupportActionBar().setTitle("add education");
            else getSupportActionBar().setTitle("edit education");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * The toolbar and listeners are set first. For an existing entry the load is asynchronous, so
     * the form stays empty until success calls showData.
     */
    private void initInstance() {
        initToolbar();
        initEvent();
        if (educationId != null) {
            ApiManager.getEducation(String.valueOf(educationId), new ApiManagerListener.onGetCallback<Education>() {
                @Override
                public void success(Education education) {
                    showData(education);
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

    /**
     * Only non-empty school, field and grade values overwrite the views. A year of 0 counts as
     * unset: the picker fields stay null and the label keeps its default. A degree of "2" selects
     * index 2, and a degree that does not parse falls back to index 0.
     */
    private void showData(Education education) {
        if (education.hasSchoolName()) {
            binding.etName.setText(education.getSchoolName());
        }
        if (education.getFieldOfStudy() != null && !education.getFieldOfStudy().equals("")) {
            binding.etField.setText(education.getFieldOfStudy());
        }
        if (education.getGpa() != null && !education.getGpa().equals("")) {
            binding.etGrade.setText(education.getGpa());
        }
        if (education.getStartYear() != 0) {
            startMonth = education.getStartMonth();
            startYear = education.getStartYear();
            binding.tvStartYear.setText(Utils.getMonthShortYearFormat(education.getStartMonth(), education.getStartYear()));
        }
        if (education.getEndYear() != 0) {
            endMonth = education.getEndMonth();
            endYear = education.getEndYear();
            binding.tvGraduatedYear.setText(Utils.getMonthShortYearFormat(education.getEndMonth(), education.getEndYear()));
        }
        binding.etDescription.setText(education.getDescription());
        int i = 0;
        try {
            i = Integer.parseInt(education.getDegree());
        } catch (NumberFormatException ignored) {
        }
        degree = i;
        binding.tvDegree.setText(getResources().getStringArray(R.array.degree_list)[i]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes through onBackPressed and sets no result here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The entry is rebuilt from the current views and picker fields rather than from the
        // loaded Education, so anything not shown on screen is not kept.
        if (item.getItemId() == R.id.save) {
            // A grade that does not parse leaves grade null, and is sent as an empty GPA.
            Double grade = null;
            try {
                grade = Double.valueOf(binding.etGrade.getText().toString());
            } catch (NumberFormatException ignored) {
            }
            Education education = new Education();
            education.setSchoolName(binding.etName.getText().toString());
            education.setFieldOfStudy(binding.etField.getText().toString());
            // The typed grade is sent in Double's string form, so "3.50" is sent as "3.5".
            education.setGpa(grade == null ? "" : String.valueOf(grade));
            education.setDegree(String.valueOf(degree));
            // Null picker values become 0, the same "unset" value showData treats year 0 as.
            education.setStartMonth(startMonth == null ? 0 : startMonth);
            education.setEndMonth(endMonth == null ? 0 : endMonth);
            education.setStartYear(startYear == null ? 0 : startYear);
            education.setEndYear(endYear == null ? 0 : endYear);
            education.setDescription(binding.etDescription.getText().toString());
            // Nothing is sent when a rule fails; validate has already shown the message.
            if (validate(education))
                saveEducation(education);
        }
        return true;
    }

    /**
     * A null educationId adds a new entry; otherwise it updates that id. Both calls take the years
     * before the months, unlike the Education setters.
     */
    private void saveEducation(final Education education) {
        if (educationId == null) {
            ApiManager.addEducation(education.getSchoolName(),
                    education.getFieldOfStudy(),
                    education.getGpa(),
                    education.getDegree(),
                    education.getStartYear(),
                    education.getEndYear(),
                    education.getStartMonth(),
                    education.getEndMonth(),
                    education.getDescription(),
                    new ApiManagerListener.onSaveCallback() {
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
        } else ApiManager.updateEducation(educationId.toString(),
                education.getSchoolName(),
                education.getFieldOfStudy(),
                education.getGpa(),
                education.getDegree(),
                education.getStartYear(),
                education.getEndYear(),
                education.getStartMonth(),
                education.getEndMonth(),
                education.getDescription(),
                new ApiManagerListener.onSaveCallback() {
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
