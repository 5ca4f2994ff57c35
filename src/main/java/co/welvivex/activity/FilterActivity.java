/*
 * Edits the job search filter (keyword, industry, position and location) and stores it in
 * PrefUtils. initData reads the saved values into keyword, location, position and industry, which
 * stay fixed as a baseline, and copies them into the *State fields that the spinner and text
 * listeners then overwrite. The industry and position lists come from ApiManager callbacks, and
 * each gets an "all" entry with id -1 at index 0 so spinner rows line up with the data lists.
 * Saving writes the *State values back and finishes with result code 3. Backing out compares state
 * against the baseline and asks before discarding edits.
 */
package co.welvivex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Industry;
import co.welvivex.model.Position;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.Constant;
import co.welvivex.utils.CustomsAlertDialog;
import co.welvivex.utils.CustomsLoadingDialog;
import co.welvivex.utils.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class FilterActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerIndustry)
    Spinner spinnerIndustry;
    @BindView(R.id.spinnerPosition)
    Spinner spinnerPosition;
    @BindView(R.id.spinnerLocation)
    Spinner spinnerLocation;
    @BindView(R.id.etFilterSearchKeyword)
    EditText etFilterSearchKeyword;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    /**
     * These adapters hold display names only. Ids are looked up in positionData and industriesData
     * at the same row index.
     */
    private ArrayAdapter<CharSequence> industries;
    private ArrayAdapter<CharSequence> positions;
    private ArrayAdapter<CharSequence> locations;

    /**
     * Filled by the API success callbacks, with the id -1 "all" placeholder at index 0. Null until
     * the matching request succeeds.
     */
    private ArrayList<Position> positionData;
    private ArrayList<Industry> industriesData;

    /**
     * Values loaded from PrefUtils when the screen opens. They are not changed afterwards, and
     * onBackPressed compares against them to detect unsaved edits.
     */
    private int industry;
    private int position;
    private String location;
    private String keyword;

    private PrefUtils prefUtils;
    /**
     * Current, unsaved selections. Each listener in initEvent writes one of these, and only
     * onSaveFilter persists them.
     */
    private String keywordState;
    private String locationState;
    private int positionState;
    private int industryState;

    private CustomsLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_filter);

        ButterKnife.bind(this);
        dialog = new CustomsLoadingDialog(this);
        prefUtils = new PrefUtils(this);

        initToolbar();
        initData();
        initEvent();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewFilterPage();
    }

    /**
     * Shows the loading dialog up front. Each request's beforeQuery shows it as well, and its
     * success or error callback hides it.
     */
    private void initData() {
        dialog.setShowDialog(true);

        industries = new ArrayAdapter<>(this, R.layout.spinner_role_item);
        positions = new ArrayAdapter<>(this, R.layout.spinner_role_item);
        locations = new ArrayAdapter<>(this, R.layout.spinner_role_item);

        positions.setDropDownViewResource(R.layout.getlinks_spinner_dropdown_item);
        industries.setDropDownViewResource(R.layout.getlinks_spinner_dropdown_item);
        locations.setDropDownViewResource(R.layout.getlinks_spinner_dropdown_item);

        // Row 0 is "all", and row n+1 is the country whose ISO_COUNTRY_CODE integer is n. So
        // filter_location has to list countries in that integer order for labels and codes to
        // agree.
        locations.add(getString(R.string.all));
        locations.addAll(Arrays.asList(getResources().getStringArray(R.array.filter_location)));

        keyword = prefUtils.getKeyword();
        location = prefUtils.getLocation();
        position = prefUtils.getPosition();
        industry = prefUtils.getIndustry();


        // The position and industry spinners get their adapters and preselected rows inside the
        // success callbacks, not here.
        getIndustryList();
        getPostionList();

        etFilterSearchKeyword.setText(keyword);
        spinnerLocation.setAdapter(locations);
        // An empty stored location means "all". Otherwise the code string is mapped to its enum
        // integer and shifted by one for the "all" row; for example, a code whose integer is 4
        // selects row 5.
        if (location.equals(""))
            spinnerLocation.setSelection(0);
        else
            spinnerLocation.setSelection(Constant.ISO_COUNTRY_CODE.fromString(location).toInteger() + 1, true);

        // Starting the edited state equal to the baseline means onBackPressed sees no change until
        // the user edits something.
        keywordState = keyword;
        locationState = location;
        positionState = position;
        industryState = industry;
    }


    private void getPostionList() {

        ApiManager.getPositionList(new ApiManagerListener.onGetCallback<ArrayList<Position>>() {

            @Override
            public void success(ArrayList<Position> positionsData) {
                //replace position data
                FilterActivity.this.positionData = positionsData;

                // positionData refers to the same list as positionsData, so inserting the
                // placeholder here shifts both. Spinner row i and positionData.get(i) then
                // describe the same entry.
                Position data = new Position();
                data.setId(-1);
                data.setName(getString(R.string.all));
                positionsData.add(0, data);

                // The adapter is attached only after positionData is assigned, because the
                // selection listener in initEvent reads that list by row index.
                spinnerPosition.setAdapter(positions);
                for (Position pos : positionsData) {
                    positions.add(pos.getName());
                }
                positions.notifyDataSetChanged();
                // The saved id picks the entry, and getPosition then finds its row by name. Two
                // positions sharing a name both resolve to the first such row.
                for (Position pos : positionData) {
                    if (pos.getId() == position)
                        spinnerPosition.setSelection(((ArrayAdapter) spinnerPosition.getAdapter()).getPosition(pos.getName()), true);
                }

                // done() is empty, so success and error each hide the dialog themselves.
                dialog.setShowDialog(false);
            }

            @Override
            public void done() {

            }

            @Override
            public void beforeQuery() {
                dialog.setShowDialog(true);
            }

            @Override
            public void error(String code, final String desc) {
                dialog.setShowDialog(false);
                // The alert title is the error_space string followed by the server code, and
                // dismissing it does nothing further.
                CustomsAlertDialog.AlertError(FilterActivity.this,
                        getString(R.string.error_space)
                                + code, desc, new CustomsAlertDialog.AlertExceptionCallback() {
                            @Override
                            public void done() {

                            }
                        });
            }
        });
    }

    /**
     * Same flow as getPostionList for industries, except that the preselected row is matched
     * against industryState rather than the baseline field.
     */
    private void getIndustryList() {

        ApiManager.getIndustry(new ApiManagerListener.onGetCallback<ArrayList<Industry>>() {
            @Override
            public void success(ArrayList<Industry> industryList) {
                //replace industry data
                industriesData = industryList;

                // industriesData and industryList are the same list, so the placeholder at index 0
                // is also the first name added to the adapter below.
                Industry data = new Industry();
                data.setId(-1);
                data.setName(getString(R.string.all));
                industriesData.add(0, data);

                spinnerIndustry.setAdapter(industries);
                for (Industry indu : industryList) {
                    industries.add(indu.getName());
                }
                industries.notifyDataSetChanged();

                for (Industry indu : industriesData) {
                    if (indu.getId() == industryState) {
                        spinnerIndustry.setSelection(((ArrayAdapter) spinnerIndustry.getAdapter()).getPosition(indu.getName()));
                    }
                }

                dialog.setShowDialog(false);
            }

            @Override
            public void done() {

            }

            @Override
            public void beforeQuery() {
                dialog.setShowDialog(true);
            }

            @Override
            public void error(String code, final String desc) {
                dialog.setShowDialog(false);
                CustomsAlertDialog.AlertError(FilterActivity.this,
                        getString(R.string.error_space)
                                + code, desc, new CustomsAlertDialog.AlertExceptionCallback() {
                            @Override
                            public void done() {

                            }
                        });
            }
        });
    }


    private void initEvent() {
        spinnerIndustry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row i maps straight to industriesData index i because both start with the "all"
                // placeholder, so choosing "all" stores id -1.
                industryState = industriesData.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                positionState = positionData.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is "all", stored as an empty string. Other rows undo the +1 offset, so row
                // 5 yields the lowercased code for integer 4.
                if (i == 0) {
                    locationState = "";
                } else {
                    locationState = Constant.ISO_COUNTRY_CODE.fromInteger(i - 1).toString().toLowerCase();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etFilterSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the clear button below, so keywordState always
                // mirrors the field.
                keywordState = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text triggers the watcher above, which resets keywordState to an
                // empty string.
                etFilterSearchKeyword.setText("");
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow goes through onBackPressed so it gets the same discard prompt. Save persists
     * the filter and closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            case R.id.save:
                onSaveFilter();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Persists all four edited values, then finishes with the result and logs the saved filter.
     */
    private void onSaveFilter() {
        prefUtils.setKeyword(keywordState);
        prefUtils.setPosition(positionState);
        prefUtils.setLocation(locationState);
        prefUtils.setIndustry(industryState);
        sendActivityResult();
        AnalyticSingleton.getInstance().selectSaveFilter(keywordState, positionState, locationState, industryState);
    }

    private void sendActivityResult() {
        Intent returnIntent = new Intent();

        // The intent carries no extras, so the saved filter is only available through PrefUtils.
        setResult(3, returnIntent);
        finish();
    }


    private void initToolbar() {
        toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);


    }

    /**
     * Any difference between baseline and edited values opens a confirmation. "Yes" finishes
     * without saving, and "no" closes the dialog and keeps the screen. With no changes the screen
     * closes directly.
     */
    @Override
    public void onBackPressed() {
        if (!keyword.equals(keywordState) ||
                !location.equals(locationState) ||
                position != positionState ||
                industry != industryState) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getString(R.string.discard_change));
            alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.create().show();
        } else {
            finish();
        }
    }


}
