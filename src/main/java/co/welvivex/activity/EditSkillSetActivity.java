/*
 * Adds a new skill set, or edits or deletes an existing one, with years of experience adjusted by
 * a stepper. An intent id of 0 selects add mode, which offers name suggestions from the server;
 * any other id selects edit mode, which locks the name and shows a delete button. Save, update and
 * delete each call the server, show a progress dialog while the request runs, and report the
 * action under RESULT in a RESULT_OK intent only on success. Back and Up return RESULT_CANCELED.
 */
package co.welvivex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.listenner.OnTaskListener;
import co.welvivex.model.SkillSet;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

public class EditSkillSetActivity extends BaseActivity implements View.OnClickListener {



    /**
     * Intent extra keys for the skill set's id, years of experience and name.
     */
    public static final String SKILL_SET_ID = "skill_set_id";
    public static final String SKILL_SET_EXP = "skill_set_exp";
    public static final String SKILL_SET_NAME = "skill_set_name";

    /**
     * Result-intent key whose value is ADD, DELETE or UPDATE, telling the caller which change
     * succeeded.
     */
    public static final String RESULT = "skill_set_result";
    public static final int ADD = 1;
    public static final int DELETE = 2;
    public static final int UPDATE = 3;

    private Integer  skill_set_id;

    private Integer skill_set_exp;
    private String skill_set_name;

    /**
     * Starts true; onCreate clears it only when the intent carries an id of 0.
     */
    private boolean isEdit = true;
    @BindView(R.id.btnDecrease)
    Button btnDecrease;
    @BindView(R.id.btnIncrease)
    Button btnIncrease;
    @BindView(R.id.activity_edit_position)
    CoordinatorLayout rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvYearWorkExperience)
    TextView tvYearWorkExperience;
    @BindView(R.id.macSkillset)
    AutoCompleteTextView skillSetText;
    @BindView(R.id.btnDelete)
    Button btnDelete;

    /**
     * Shared by all three result paths; each one puts its own action code before finishing.
     */
    Intent resultIntent = new Intent();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_skillset);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            Intent intent = getIntent();
            // A missing id or experience extra reads as 0, so a bare intent opens the screen in
            // add mode.
            skill_set_id = intent.getIntExtra(SKILL_SET_ID,0);

            skill_set_exp = intent.getIntExtra(SKILL_SET_EXP,0);

            skill_set_name = intent.getStringExtra(SKILL_SET_NAME);

            // an id of 0 means a new skill set is being added
            if (skill_set_id == 0) {
                isEdit = false;
            }
        }




        btnDelete.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        btnDecrease.setOnClickListener(this);
        // In edit mode the name cannot change; only the years and deletion are editable.
        if(isEdit){
            btnDelete.setVisibility(View.VISIBLE);

            skillSetText.setEnabled(false);
            skillSetText.setText(skill_set_name);
            tvYearWorkExperience.setText(String.valueOf(skill_set_exp));
        }else{
            initMasterSuggestSkillSet();
            btnDelete.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (isEdit) {
                getSupportActionBar().setTitle(R.string.edit_skillset);
            } else {
                getSupportActionBar().setTitle(R.string.add_skillset);
            }
        }

    }

    private void initMasterSuggestSkillSet() {


        // Suggestions appear after one typed character.
        skillSetText.setThreshold(1);
        // Suggestions are fetched only in add mode; if the request fails, the field works without
        // a dropdown.
        ApiManager.getSuggestSkillSet(new ApiManagerListener.onGetCallback<List<SkillSet>>() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void success(List<SkillSet> skillSets) {


                ArrayList<String> skillNames = new ArrayList<String>();

                for(SkillSet skillSet : skillSets){
                    skillNames.add(skillSet.getName());
                }

                skillSetText.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R.layout.dropdown_item,skillNames));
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
        AnalyticSingleton.getInstance().viewEditPositionPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save and Up are consumed here; other items go to the superclass.
        boolean ret = true;

        switch (item.getItemId()) {

            case R.id.save:
                save();
                break;

            case android.R.id.home:
                // Routed through the overridden onBackPressed, so Up also returns RESULT_CANCELED.
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }


    /**
     * Chooses update or add by mode; either way the callback finishes the activity only after the
     * server reports success.
     */
    private void save(){
        if(isEdit){
            updateSkillSet(new OnTaskListener.OnTaskDone() {
                @Override
                public void done() {
                    resultIntent.putExtra(RESULT,UPDATE);
                    setResult(RESULT_OK,resultIntent);
                    finish();
                }
            });

        }else{
            addSkillSet(new OnTaskListener.OnTaskDone() {
                @Override
                public void done() {
                    resultIntent.putExtra(RESULT,ADD);
                    setResult(RESULT_OK,resultIntent);
                    finish();
                }
            });
        }
    }

    private void updateSkillSet(final OnTaskListener.OnTaskDone task) {
        // Years come from the stepper label's text, which onClick keeps as a decimal string.
        ApiManager.updateSkillSet(skill_set_id, Integer.parseInt((String) tvYearWorkExperience.getText()), new ApiManagerListener.onSaveCallback() {
            @Override
            public void beforeQuery() {
                // The dialog is shown before the request and hidden in done(), on both success and
                // error.
                getDialog().setShowDialog(true);

            }

            @Override
            public void success() {

                // The result is posted only on success. On error the activity stays open and shows
                // the message.
                task.done();
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);


            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private void addSkillSet(final OnTaskListener.OnTaskDone task) {

        // The name is sent as typed, whether or not it matches a suggestion.
        ApiManager.addSkillSet(skillSetText.getText().toString(), Integer.parseInt((String) tvYearWorkExperience.getText()), new ApiManagerListener.onSaveCallback() {
            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success() {

                task.done();
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);

            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private void delSkillSet(final OnTaskListener.OnTaskDone task){
        // Deletes by the id passed in the intent, so it is reachable only in edit mode, where the
        // delete button is visible.
        ApiManager.delSkillSet(skill_set_id, new ApiManagerListener.onSaveCallback() {
            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void success() {

                task.done();
            }

            @Override
            public void done() {
                getDialog().setShowDialog(false);


            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }
    @Override
    public void onClick(View view) {
        // The stepper parses the label, adjusts it and writes it back; decreasing from 0 gives -1,
        // which is clamped to 0, while increasing has no upper bound.
        if (view == btnDecrease || view == btnIncrease) {
            int yearOfWork = Integer.parseInt((String) tvYearWorkExperience.getText());
            if (view == btnDecrease) {
                yearOfWork--;
                if (yearOfWork < 0) {
                    yearOfWork = 0;
                }
            }
            if (view == btnIncrease) {
                yearOfWork++;
            }
            tvYearWorkExperience.setText("" + yearOfWork);

        }
        if(view == btnDelete){
            // Deletion runs only after the user confirms the dialog; on success the caller
            // receives DELETE.
            CustomsAlertDialog.AlertConfirm(this, getString(R.string.confirm_delete), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delSkillSet(new OnTaskListener.OnTaskDone() {
                        @Override
                        public void done() {
                            resultIntent.putExtra(RESULT,DELETE);
                            setResult(RESULT_OK,resultIntent);
                            finish();
                        }
                    });
                }
            });

        }
    }


    @Override
    public void onBackPressed() {
        // Leaving by back or Up always reports RESULT_CANCELED with no data.
        setResult(RESULT_CANCELED,null);
        finish();
    }
}
