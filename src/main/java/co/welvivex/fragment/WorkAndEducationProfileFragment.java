/*
 * Shows a user's education and work-experience entries in two RecyclerViews under a
 * swipe-to-refresh layout. onCreateView inflates the binding. initInstance then builds both
 * adapters and starts the first load, and initEvent wires the refresh gesture and the two section
 * edit buttons. Every load runs through updateUserData, which asks ApiManager.getUserProfile for
 * the User and pushes its two lists into the adapters. Pull-to-refresh, updateView and a RESULT_OK
 * in onActivityResult all lead there.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.activity.EditProfileActivity;
import co.welvivex.adapter.EducationInProfileAdapter;
import co.welvivex.adapter.WorkExperienceAdapter;
import co.welvivex.adapter.WorkHistoryInProfileAdapter;
import co.welvivex.databinding.FragmentWorkAndEducationBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Education;
import co.welvivex.model.Experience;
import co.welvivex.model.User;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

import java.util.ArrayList;

public class WorkAndEducationProfileFragment extends CustomsFragment {

    /**
     * The host activity's view, found by R.id.rootLayout rather than in this fragment's layout; it
     * is used only as the anchor for error snackbars.
     */
    private View rootView;
    private FragmentWorkAndEducationBinding binding;
    private EducationInProfileAdapter educationAdapter;
    private WorkHistoryInProfileAdapter workHistoryAdapter;

    /**
     * Refresh entry point shared by the swipe gesture and onActivityResult; it reruns the whole
     * profile fetch rather than patching one list.
     */
    @Override
    public void updateView() {
        updateUserData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentWorkAndEducationBinding.inflate(inflater, container, false);
        initInstance();
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so coming back from an add or edit screen counts as another tab
        // view.
        AnalyticSingleton.getInstance().viewWorkAndEducationTab();
    }

    private void initEvent() {
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateView();
            }
        });
        // The section header's edit control opens the add flow; edits of an existing entry come
        // from the adapter callbacks instead.
        binding.dvEducation.setOnClickEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentsUtils.onAddEducation(WorkAndEducationProfileFragment.this);
            }
        });
        binding.dvWork.setOnClickEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentsUtils.onAddExperience(WorkAndEducationProfileFragment.this);
            }
        });
    }

    private void openWorkandEducationEdit() {
        Intent intent = new Intent(getContext(), EditProfileActivity.class);
        // Page 2 with request code 555; onActivityResult ignores the code, so only the result code
        // decides whether the lists reload.
        intent.putExtra(EditProfileActivity.PAGE_ID, 2);
        startActivityForResult(intent, 555);
    }

    private void initInstance() {
        rootView = getActivity().findViewById(R.id.rootLayout);
        binding.swiperefresh.setColorSchemeResources(R.color.colorAccent);
        // The adapters must exist before updateUserData runs, because its success callback fills
        // them.
        setUpAdapter();
        updateUserData();
    }

    private void setUpAdapter() {
        educationAdapter = new EducationInProfileAdapter(getContext());
        educationAdapter.setCallBack(new EducationInProfileAdapter.Callback() {
            @Override
            public void onClickEditCallback(int educationId) {
                // The education's id (the adapter passes it) is handed on to the edit screen unchanged.
                IntentsUtils.onEditEducation(WorkAndEducationProfileFragment.this, educationId);
            }

            @Override
            public void onClickAddCallback() {
                IntentsUtils.onAddEducation(WorkAndEducationProfileFragment.this);
            }
        });
        workHistoryAdapter = new WorkHistoryInProfileAdapter(getContext());
        // The work adapter takes WorkExperienceAdapter.Callback, which has the same add and
        // edit-by-id shape used for education.
        workHistoryAdapter.setOnClickListener(new WorkExperienceAdapter.Callback() {
            @Override
            public void onClickEditCallback(int experienceId) {
                IntentsUtils.onEditExperience(WorkAndEducationProfileFragment.this, experienceId);
            }

            @Override
            public void onClickAddCallback() {
                IntentsUtils.onAddExperience(WorkAndEducationProfileFragment.this);
            }
        });
        binding.rvEducation.setAdapter(educationAdapter);
        binding.rvWorkExperience.setAdapter(workHistoryAdapter);
        // Each list gets its own LinearLayoutManager, since one manager instance can be attached
        // to only one RecyclerView.
        binding.rvEducation.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvWorkExperience.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void updateUserData() {
        // The spinner is turned on before the request and turned off only in done(); beforeQuery
        // does nothing here.
        binding.swiperefresh.setRefreshing(true);
        ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {
            @Override
            public void error(String errorCode, String message) {
                // Only the server message is shown; errorCode is ignored.
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }

            @Override
            public void beforeQuery() {

            }

            @Override
            public void success(User user) {
                // Each list is copied into a fresh ArrayList, and a null list becomes an empty
                // one, so an adapter never gets null or the User's own list object.
                if (user.getWorkExperiencesList() != null) {
                    workHistoryAdapter.setWorkExperienceData(new ArrayList<Experience>(user.getWorkExperiencesList()));
                } else {
                    workHistoryAdapter.setWorkExperienceData(new ArrayList<Experience>());
                }

                if (user.getEducationList() != null) {
                    educationAdapter.setEducationData(new ArrayList<Education>(user.getEducationList()));
                } else {
                    educationAdapter.setEducationData(new ArrayList<Education>());
                }
                // Both lists are made visible only after data arrives; on error their visibility
                // is left unchanged.
                binding.rvEducation.setVisibility(View.VISIBLE);
                binding.rvWorkExperience.setVisibility(View.VISIBLE);
            }

            @Override
            public void done() {
                binding.swiperefresh.setRefreshing(false);
            }
        });
    }

    public static WorkAndEducationProfileFragment newInstance() {
        Bundle args = new Bundle();
        WorkAndEducationProfileFragment fragment = new WorkAndEducationProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and data are ignored: any activity started from here that finishes with
        // RESULT_OK triggers a full reload, and a cancelled screen leaves the lists as they are.
        if (resultCode == Activity.RESULT_OK) {
            updateView();
        }
    }
}
