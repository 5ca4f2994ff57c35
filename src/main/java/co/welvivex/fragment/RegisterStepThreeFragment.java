/*
 * Shows the user's work experience and education in two lists filled from the server profile; each
 * list's add and edit actions open editor screens. onCreateView reads an optional "mode" argument,
 * and when it is present the save button, which moves on to RegisterLastStepFragment, is hidden.
 * The profile fetch is started in updateUserData before initInstance builds the adapters, and its
 * success callback replaces their data. updateView and an OK result from either editor both call
 * updateUserData again.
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

import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.adapter.EducationAdapter;
import co.welvivex.adapter.WorkExperienceAdapter;
import co.welvivex.databinding.FragmentRegisterStepThreeBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Education;
import co.welvivex.model.Experience;
import co.welvivex.model.User;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

import java.util.ArrayList;

public class RegisterStepThreeFragment extends CustomsFragment implements CustomsFragment.OnupdateCallback {
    FragmentRegisterStepThreeBinding binding;

    private EducationAdapter educationAdapter;
    private WorkExperienceAdapter workExperienceAdapter;
    /**
     * Null unless the arguments contain "mode"; only whether it is null matters, and the value
     * itself is never read.
     */
    private Integer mode;


    public static RegisterStepThreeFragment newInstance() {
        Bundle args = new Bundle();
        RegisterStepThreeFragment fragment = new RegisterStepThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RegisterStepThreeFragment newInstance(Bundle args) {
        RegisterStepThreeFragment fragment = new RegisterStepThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewRegisterStepThree();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterStepThreeBinding.inflate(inflater, container, false);

        // The containsKey check keeps mode null when the key is absent; getInt alone would return
        // 0 and hide the save button.
        if(getArguments()!=null&&getArguments().containsKey("mode")){
            mode =  getArguments().getInt("mode");
        }
        if(mode!=null){
            binding.btnSave.setVisibility(View.GONE);
        }
        updateUserData();
        initInstance();
        return binding.getRoot();
    }
    private void updateUserData(){
        ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {
            @Override
            public void success(User user) {
                // Null lists from the profile become empty lists, so each adapter always gets a
                // fresh ArrayList and never null.
                ArrayList<Experience> experienceArrayList = new ArrayList<>();
                ArrayList<Education> educationArrayList = new ArrayList<>();
                if(user.getWorkExperiencesList()!=null){
                    experienceArrayList = new ArrayList<>(user.getWorkExperiencesList());
                }
                if(user.getEducationList()!=null){
                    educationArrayList = new ArrayList<>(user.getEducationList());
                }
                workExperienceAdapter.setWorkExperienceData(experienceArrayList);
                educationAdapter.setEducationData(educationArrayList);
            }

            @Override
            public void done() {

            }

            @Override
            public void beforeQuery() {

            }

            @Override
            public void error(String errorCode, String message) {
                // The snackbar is attached to the binding root, so it appears on this screen, not
                // on the host activity.
                SnackBarUtils.showSnackbar(binding.getRoot(),message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private void initInstance() {
        // Both adapters start empty and show nothing until the profile request succeeds.
        workExperienceAdapter = new WorkExperienceAdapter(new ArrayList<Experience>(), getContext());
        workExperienceAdapter.setOnClickListener(new WorkExperienceAdapter.Callback() {
            @Override
            public void onClickEditCallback(int experienceId) {
                // The id from the adapter is passed on as is to the editor launcher, with this
                // fragment as the target for the result.
                IntentsUtils.onEditExperience(RegisterStepThreeFragment.this, experienceId);
            }

            @Override
            public void onClickAddCallback() {
                IntentsUtils.onAddExperience(RegisterStepThreeFragment.this);
            }
        });
        binding.rvWorkExperience.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvWorkExperience.setAdapter(workExperienceAdapter);

        educationAdapter = new EducationAdapter(new ArrayList<Education>(),getContext());
        educationAdapter.setCallBack(new EducationAdapter.Callback() {
            @Override
            public void onClickEditCallback(int educationId) {
                IntentsUtils.onEditEducation(RegisterStepThreeFragment.this,educationId);
            }

            @Override
            public void onClickAddCallback() {
                IntentsUtils.onAddEducation(RegisterStepThreeFragment.this);
            }
        });
        binding.rvEducation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvEducation.setAdapter(educationAdapter);
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The only way forward from this step; it is unreachable when a mode argument
                    // hid the button.
                    setFragment(getFragmentManager(),RegisterLastStepFragment.newInstance());
            }
        });
    }

    @Override
    public void updateView() {
        updateUserData();
    }

    @Override
    public void update() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result from request code 7 or 6 refetches the whole profile instead of reading
        // the returned Intent; other codes and non-OK results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 7 and 6: request codes of the experience and education editors
            if (requestCode == 7) {
                updateUserData();
            }
            if (requestCode == 6) {
                updateUserData();
            }
        }
    }

    @Override
    public void updateCallback(OnTaskDone task) {

    }
}
