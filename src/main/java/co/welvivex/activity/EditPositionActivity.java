/*
 * Lets the user choose a position offered for their role and a years-of-experience option, then
 * add it to their profile; an existing member position can also be deleted. Role, plus member
 * position id, position id and checked radio index in edit mode, come from intent extras. A
 * non-null memberPosition marks edit mode. Positions load asynchronously into the spinner, and
 * save sends the selected position's id with the radio index. The result intent reports ADD or
 * DELETE under RESULT.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Position;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.SnackBarUtils;

import java.util.ArrayList;

public class EditPositionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys for input from the caller and for the result sent back.
     */
    public static final String ROLE_ID = "roleId";
    public static final String MEMBER_POSITION_ID = "memberPositionId";
    public static final String POSITION_ID = "positionId";
    public static final String CHECKED = "checked";
    public static final String RESULT = "result";
    public static final String EMPTY_ROLE = "isEmptyRole";
    /**
     * Values stored under RESULT to tell the caller which action succeeded.
     */
    public static final int ADD = 1;
    public static final int DELETE = 2;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.radioGroupYearExperience)
    RadioGroup radioGroupYearExperience;
    @BindView(R.id.spinnerPosition)
    Spinner spinnerPosition;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_edit_position)
    CoordinatorLayout rootView;

    /**
     * userRole is 0 when the extra is missing. memberPosition is compared with loaded position ids
     * to preselect the spinner. positionId is the id given to delMemberPosition.
     */
    private Integer userRole;
    private Integer memberPosition;
    private Integer positionId;

    /**
     * Child index of the checked radio button. It is sent as the experience value on save, and its
     * default of 0 checks the first option.
     */
    private Integer checkedIndex = 0;
    private ArrayAdapter<CharSequence> adapterPosition;
    /**
     * Replaced by the loaded list. Spinner indices map one to one onto it, because the adapter
     * starts empty and is filled in list order.
     */
    private ArrayList<Position> positions = new ArrayList<>();
    /**
     * Shared by the save and delete success paths to carry RESULT back to the caller.
     */
    Intent resultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_position);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            Intent intent = getIntent();
            userRole = intent.getIntExtra(ROLE_ID, 0);

            // The three edit-mode extras are read only when MEMBER_POSITION_ID is present; any of
            // them that is missing defaults to 0.
            if (intent.getExtras() != null && intent.getExtras().containsKey(MEMBER_POSITION_ID)) {
                memberPosition = getIntent().getIntExtra(MEMBER_POSITION_ID, 0);
                positionId = getIntent().getIntExtra(POSITION_ID, 0);
                checkedIndex = getIntent().getIntExtra(CHECKED, 0);

            }
        }

        adapterPosition = new ArrayAdapter<>(this, R.layout.spinner_role_item);
        adapterPosition.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPosition.setAdapter(adapterPosition);
        spinnerPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The question text is built from the selected position's name through the
                // role_exp_title format string.
                tvQuestion.setText(String.format(getString(R.string.role_exp_title), adapterPosition.getItem(position).toString()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnDelete.setOnClickListener(this);

        // Registered before the initial check below, so that setChecked also writes its index back
        // into checkedIndex.
        radioGroupYearExperience.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = group.findViewById(checkedId);
                checkedIndex = group.indexOfChild(radioButton);
            }
        });

        // checkedIndex must be a valid child index here, otherwise getChildAt returns null.
        RadioButton checked = (RadioButton) radioGroupYearExperience.getChildAt(checkedIndex);
        checked.setChecked(true);

        // initial position list
        initPositionData();

        // Delete is offered only in edit mode; onClick checks the same condition again.
        if (memberPosition != null) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (memberPosition != null) {
                getSupportActionBar().setTitle(R.string.edit_position);
            } else {
                getSupportActionBar().setTitle(R.string.add_position);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewEditPositionPage();
    }

    // initial position spinner
    private void initPositionData() {
        ApiManager.getPositionList(userRole, new ApiManagerListener.onGetCallback<ArrayList<Position>>() {
            @Override
            public void success(ArrayList<Position> object) {

                // positions is assigned before the adapter is filled, so a spinner index can be
                // used directly on this list.
                positions = object;
                for (Position position : object) {
                    adapterPosition.add(position.getName());
                }
                adapterPosition.notifyDataSetChanged();

                if (memberPosition != null) {
                    // Edit mode preselects the spinner item whose id equals memberPosition. The
                    // lookup goes through the name with adapter.getPosition, so when names repeat,
                    // the first equal name is selected.
                    for (Position position : object) {
                        if (memberPosition.intValue() == position.getId()) {
                            ArrayAdapter<CharSequence> adapter = (ArrayAdapter<CharSequence>) spinnerPosition.getAdapter();
                            spinnerPosition.setSelection(adapter.getPosition(position.getName()));
                        }
                    }
                }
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
                // Error code "101" ends the screen with RESULT_OK and EMPTY_ROLE set to true. Any
                // other code shows a snackbar with the code placed in front of the message.
                if (errorCode.equals("101")) {
                    Intent intent = new Intent();
                    intent.putExtra(EMPTY_ROLE, true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SnackBarUtils.showSnackbar(rootView, errorCode + message, Snackbar.LENGTH_SHORT);
                }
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
        // Save runs save(); Up goes through onBackPressed, which cancels. Other items go to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.save:
                save();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * method for save changes
     */
    private void save() {

        // The selected spinner index is used directly as an index into positions, so nothing is
        // sent until the list has loaded and a position is selected. Add and edit mode both go
        // through addMemberPosition, and the result is always ADD.
        if (spinnerPosition.getSelectedItemPosition() == AdapterView.INVALID_POSITION) return;
        ApiManager.addMemberPosition(positions.get(spinnerPosition.getSelectedItemPosition()).getId(), checkedIndex, new ApiManagerListener.onCallback() {
            @Override
            public void done() {
                getDialog().setShowDialog(false);
            }

            @Override
            public void success() {
                // On success, RESULT is set to ADD, also in edit mode, before the activity
                // finishes with RESULT_OK.
                resultIntent.putExtra(RESULT, ADD);
                setResult(RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void beforeQuery() {
                getDialog().setShowDialog(true);
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Runs only in edit mode, after confirmation; no listener is passed for the other button.
        // The request uses positionId, not memberPosition, and success reports DELETE.
        if (memberPosition != null) {
            CustomsAlertDialog.AlertConfirm(EditPositionActivity.this, getString(R.string.confirm_delete), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ApiManager.delMemberPosition(positionId, new ApiManagerListener.onCallback() {
                        @Override
                        public void done() {
                            getDialog().setShowDialog(false);
                        }

                        @Override
                        public void success() {
                            resultIntent.putExtra(RESULT, DELETE);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }

                        @Override
                        public void beforeQuery() {
                            getDialog().setShowDialog(true);
                        }

                        @Override
                        public void error(String errorCode, String message) {
                            SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back always ends with RESULT_CANCELED and no data, even while a request is still
        // running.
        setResult(RESULT_CANCELED, null);
        finish();
    }
}
