/*
 * Second registration step where the user picks a role from a server-loaded spinner and sets years
 * of work experience, with a list of positions below. On view creation the role list is fetched
 * and fills the spinner. Then the user's saved role and experience are fetched and applied, and
 * isFirstUpdateRole keeps the spinner's automatic first selection from being posted. Later spinner
 * picks and saves post the role and experience, and a successful post reloads the positions.
 * Adding or editing a position opens another screen with request code 5, whose OK result reloads
 * the positions and marks the profile edited.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.activity.EditProfileActivity;
import co.welvivex.adapter.PositionAdapter;
import co.welvivex.databinding.FragmentRegisterStepTwoBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.MemberPosition;
import co.welvivex.model.MemberRole;
import co.welvivex.model.Role;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

import java.util.ArrayList;

public class RegisterStepTwoFragment extends CustomsFragment implements View.OnClickListener
        , PositionAdapter.Callback, CustomsFragment.OnupdateCallback {
    FragmentRegisterStepTwoBinding binding;
    private ArrayAdapter<CharSequence> mRoleAdapter;
    /**
     * Role objects in spinner order. getRole and the selection listener index this list by spinner
     * position, so it must match the adapter's entries one to one. It is replaced wholesale when
     * the role list arrives.
     */
    private ArrayList<Role> mMasterRoles = new ArrayList<>();
    /**
     * Years of experience shown in tvYearWorkExperience. setYearOfWorkExperience keeps it in step
     * with that text, and the decrease button never takes it below 0.
     */
    private int mYearOfWork = 0;
    private PositionAdapter mPositionAdapter;
    /**
     * Set only when the arguments contain "mode". Any value, including 0, hides the save button
     * and the step dots.
     */
    private Integer mode;
    /**
     * True from the role-list load until the spinner's next selection event, which it swallows
     * once.
     */
    private boolean isFirstUpdateRole = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterStepTwoBinding.inflate(inflater, container, false);
        if (getArguments() != null && getArguments().containsKey("mode")) {
            mode = getArguments().getInt("mode");
        }
        // With the save button hidden, saving can still happen through update() or updateCallback.
        if (mode != null) {
            binding.btnSave.setVisibility(View.GONE);
            binding.llDot.setVisibility(View.GONE);
        }
        initInstance();
        return binding.getRoot();
    }

    /**
     * Builds the empty spinner adapter and the positions list before any data is requested,
     * because the load callbacks add into these adapters.
     */
    private void initInstance() {

        mRoleAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_role_item);
        mRoleAdapter.setDropDownViewResource(R.layout.getlinks_spinner_dropdown_item);

        binding.spinnerPosition.setAdapter(mRoleAdapter);
        mPositionAdapter = new PositionAdapter(getContext());
        mPositionAdapter.setCallBack(this);
        binding.rvPostion.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPostion.setAdapter(mPositionAdapter);

        //--Initialize Role MasterData, then the selected Role
        initMasterRoleData();


        //--initEvent
        initEvent();

    }

    private void initMasterRoleData() {
        // The loading dialog is shown for the length of the request through beforeQuery and done.
        ApiManager.getRoleList(new ApiManagerListener.onGetCallback<ArrayList<Role>>() {
            @Override
            public void beforeQuery() {
                mDialog.setShowDialog(true);
            }

            @Override
            public void done() {
                mDialog.setShowDialog(false);

            }

            @Override
            public void success(ArrayList<Role> roles) {
                // A null list leaves the spinner empty and skips loading the user's saved role.
                if (roles != null) {
                    mMasterRoles = roles;
                    for (final Role role : roles) {
                        mRoleAdapter.add(role.getName());
                    }
                    if (!mMasterRoles.isEmpty()) {
                        setTvQuestion(mMasterRoles.get(0).getName());
                        // The spinner then selects an entry by itself, which is not the user's pick.
                        isFirstUpdateRole = true;
                    }
                    mRoleAdapter.notifyDataSetChanged();
                    // The user's role is looked up by name in this list, so it is loaded after it.
                    updateUserData();
                }
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private void setTvQuestion(String roleName) {
        binding.tvQuestion.setText(String.format(getString(R.string.role_exp_title), roleName));
    }

    private void updateUserData() {

        // Fetches the user's saved role. Experience is applied first, then the spinner selection,
        // which fires the selection listener and may post the role back.
        ApiManager.getUserRole(new ApiManagerListener.onGetCallback<MemberRole>() {
            @Override
            public void beforeQuery() {
                mDialog.setShowDialog(true);
            }

            @Override
            public void done() {
                mDialog.setShowDialog(false);
            }

            @Override
            public void success(MemberRole memberRole) {
                if (memberRole != null) {
                    setYearOfWorkExperience(memberRole.getExp());
                    setSpinnerRoleWithName(memberRole.getName());
                }
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private void updateUserPosition() {
        // Runs without the loading dialog, and the positions list is replaced wholesale with the
        // result.
        ApiManager.getUserPosition(new ApiManagerListener.onGetCallback<ArrayList<MemberPosition>>() {
            @Override
            public void beforeQuery() {
            }

            @Override
            public void done() {
            }

            @Override
            public void success(ArrayList<MemberPosition> positions) {
                mPositionAdapter.setPositionData(positions);
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    /**
     * Looks the name up in the spinner's own adapter; ArrayAdapter.getPosition gives -1 when no
     * entry matches. An empty name leaves the selection as it is.
     */
    private void setSpinnerRoleWithName(String roleName) {
        if (!roleName.isEmpty()) {
            binding.spinnerPosition.setSelection(((ArrayAdapter) binding.spinnerPosition.getAdapter()).getPosition(roleName));

        }
    }

    /**
     * Empty arguments leave mode null, so the save button stays visible.
     */
    public static RegisterStepTwoFragment newInstance() {

        Bundle args = new Bundle();
        RegisterStepTwoFragment fragment = new RegisterStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Arguments that contain a "mode" key open the fragment with saving hidden.
     */
    public static RegisterStepTwoFragment newInstance(Bundle args) {
        RegisterStepTwoFragment fragment = new RegisterStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateView() {
        updateUserData();
    }

    @Override
    public void onClick(View view) {
        // Example: at 0, decrease gives -1, which is clamped back to 0, while increase has no
        // upper bound. Both buttons mark the profile edited but post nothing.
        if (view == binding.btnDecrease || view == binding.btnIncrease) {
            if (view == binding.btnDecrease) {
                mYearOfWork--;
                if (mYearOfWork < 0) {
                    mYearOfWork = 0;
                }
            }
            if (view == binding.btnIncrease) {
                mYearOfWork++;
            }
            setYearOfWorkExperience(mYearOfWork);
            updateisEdit();

        }
        // Save starts the role post, then replaces this step with SkillSetFragment without waiting
        // for the request's result.
        if (view == binding.btnSave) {
            if (validate()) {
                //update to server
                update();
                setFragment(getFragmentManager(), SkillSetFragment.newInstance());

            }
        }

    }

    private boolean validate() {
        boolean isValid = false;
        String validateMessage = null;

        if (validateMessage != null) {
            SnackBarUtils.showSnackbar(binding.rootView, validateMessage, Snackbar.LENGTH_SHORT);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Writes the text first because updateRoleToServer reads the count back from this text, not
     * from mYearOfWork.
     */
    private void setYearOfWorkExperience(int num) {
        binding.tvYearWorkExperience.setText(String.valueOf(num));
        this.mYearOfWork = num;
    }

    /**
     * Sends the selected role and years of work experience to the server.
     */
    public void updateRoleToServer() {
        // The role id comes from getRole, so 0 is sent when no role is selected. On success the
        // positions are reloaded.
        ApiManager.addOrUpdateUserRole(getRole(), binding.tvYearWorkExperience.getText().toString(), "", new ApiManagerListener.onCallback() {
            @Override
            public void beforeQuery() {
                mDialog.setShowDialog(true);
            }

            @Override
            public void done() {
                mDialog.setShowDialog(false);
            }

            @Override
            public void success() {
                updateUserPosition();
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(binding.rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    /**
     * Only takes effect inside EditProfileActivity; under other hosts changes are not flagged.
     */
    private void updateisEdit() {
        if (getActivity() instanceof EditProfileActivity) {
            ((EditProfileActivity) getActivity()).setEdit(true);
        }

    }

    /**
     * Maps the spinner position to a role id. With no selection the position is -1, and that or a
     * shorter role list makes get throw IndexOutOfBoundsException, which is caught so that 0 is
     * returned.
     */
    public int getRole() {
        int id = 0;
        try {
            id = mMasterRoles.get(binding.spinnerPosition.getSelectedItemPosition()).getId();
        } catch (IndexOutOfBoundsException e) {
        }
        return id;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewRegisterStepTwo();
    }


    private void initEvent() {
        binding.btnIncrease.setOnClickListener(this);
        binding.btnDecrease.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);


        binding.spinnerPosition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The first entry the spinner selects by itself when the list fills is not sent.
                // Later selections are sent, which may send the user's loaded role back unchanged.
                setTvQuestion(mMasterRoles.get(position).getName());
                if (isFirstUpdateRole) {
                    isFirstUpdateRole = false;
                } else {
                    updateRoleToServer();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public void hideSoftKeyboard() {
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }


    /**
     * Starts the role post, then calls ApiManager.updateUserPercentage; the second call does not
     * wait for the first call's callback.
     */
    private void save() {
        updateRoleToServer();
        ApiManager.updateUserPercentage();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //EditPositon
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                updateisEdit();
                updateUserPosition();
                if (data != null && data.hasExtra("isEmptyRole")) {
                    SnackBarUtils.showSnackbar(binding.rootView, "This Posion not has any Role", Snackbar.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    public void onClickEditCallback(int positionId, int id, int exp) {
        IntentsUtils.OpenEditPositon(this, getRole(), positionId, id, exp);
    }

    @Override
    public void onClickAddCallback() {
        // Opens the position editor for a new entry under the currently selected role.
        IntentsUtils.OpenEditPositon(this, getRole());
    }

    @Override
    public void update() {
        save();
    }

    @Override
    public void updateCallback(OnTaskDone task) {
        update();
        task.done();
    }
}
