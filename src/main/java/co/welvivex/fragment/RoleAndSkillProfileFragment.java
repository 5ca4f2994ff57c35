/*
 * Profile tab showing the user's role, positions and skill chips, each loaded by its own request.
 * updateView starts all three requests at view creation, on pull-to-refresh, and after an OK
 * result from the role or skill editors. The role and position results go into one
 * RoleAndExpAdapter as separate lists. The skill set is sorted by sequence and drawn as text chips
 * in a flex layout. Each request's done callback stops the refresh indicator, so the indicator
 * disappears when the first of the three requests finishes.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.adapter.RoleAndExpAdapter;
import co.welvivex.databinding.FragmentRoleAndSkillBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.MemberPosition;
import co.welvivex.model.MemberRole;
import co.welvivex.model.SkillSet;
import co.welvivex.model.User;
import co.welvivex.rest.model.MemberPositionsResponse;
import co.welvivex.rest.model.UserResponse;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

public class RoleAndSkillProfileFragment extends CustomsFragment {
    private FragmentRoleAndSkillBinding binding;
    private View rootView;
    private RoleAndExpAdapter roleAndExpAdapter;
    /**
     * The skill-set request is kept so onStop can cancel it; each updateView overwrites it.
     */
    Call<UserResponse> call;

    public static RoleAndSkillProfileFragment newInstance() {

        Bundle args = new Bundle();

        RoleAndSkillProfileFragment fragment = new RoleAndSkillProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewRoleAndSkillTab();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRoleAndSkillBinding.inflate(inflater, container, false);
        initInstance();
        initEvent();
        return binding.getRoot();
    }

    private void initEvent() {
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateView();
            }
        });
        // Both edit buttons start editors with this fragment as the result target, and
        // onActivityResult refreshes on RESULT_OK for any request code.
        binding.dvRole.setOnClickEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentsUtils.OpenEditRoleAndSkill(RoleAndSkillProfileFragment.this);
            }
        });
        binding.dvSkillSet.setOnClickEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentsUtils.OpenEditSkillSet(RoleAndSkillProfileFragment.this);

            }
        });
    }

    private void initInstance() {
        // Snackbars attach to the activity's rootLayout rather than to this fragment's own view.
        rootView = getActivity().findViewById(R.id.rootLayout);
        binding.swiperefresh.setColorSchemeResources(R.color.colorAccent);
        setUpRecycler();
        // Data is loaded only after the adapter is set, because the callbacks write into it.
        updateView();
    }

    private void setUpRecycler() {
        roleAndExpAdapter = new RoleAndExpAdapter(getContext());
        binding.rvRoleAndExp.setAdapter(roleAndExpAdapter);
        binding.rvRoleAndExp.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * The single saved role is wrapped in a one-element list because the adapter takes lists.
     */
    private void renderRoleView() {
        ApiManager.getUserRole(new ApiManagerListener.onGetCallback<MemberRole>() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void done() {
                binding.swiperefresh.setRefreshing(false);
            }

            @Override
            public void success(MemberRole memberRole) {
                if (memberRole != null) {
                    ArrayList<MemberRole> memberRoles = new ArrayList<>();
                    memberRoles.add(memberRole);
                    roleAndExpAdapter.setRoleArrayList(memberRoles);
                }
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private Call<MemberPositionsResponse> renderPositionView() {
        return ApiManager.getUserPosition(new ApiManagerListener.onGetCallback<ArrayList<MemberPosition>>() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void done() {
                binding.swiperefresh.setRefreshing(false);
            }

            @Override
            public void success(ArrayList<MemberPosition> data) {
                if (data != null && roleAndExpAdapter != null) {
                    roleAndExpAdapter.setPositionArrayList(data);
                }
            }

            @Override
            public void error(String errorCode, String message) {
                // On error the position list is set to null, so stale positions are not left
                // showing.
                roleAndExpAdapter.setPositionArrayList(null);

                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    private Call<UserResponse> renderSkillSetView() {
        return ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {
            @Override
            public void beforeQuery() {

            }

            @Override
            public void done() {
                binding.swiperefresh.setRefreshing(false);
            }

            @Override
            public void success(User data) {
                // Chips already shown are cleared first, so a null or empty skill set shows none.
                binding.flSkill.removeAllViews();
                if (data.getSkillSet() != null && data.getSkillSet().size() > 0) {
                    List<SkillSet> skillSetList = data.getSkillSet();
                    if (skillSetList.size() > 0) {
                        // Sorts ascending by sequence. Equal sequences compare as 0, and
                        // Collections.sort is stable, so they keep their server order.
                        Collections.sort(skillSetList, new Comparator<SkillSet>() {
                            @Override
                            public int compare(SkillSet o1, SkillSet o2) {
                                return (o1.getSequence() == o2.getSequence() ? 0 : (o1.getSequence() < o2.getSequence() ? -1 : 1));
                            }
                        });
                    }

                    // One params object, with 10 px margins on every side, is shared by every
                    // chip.
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 10, 10, 10);

                    for (SkillSet skillSet : skillSetList) {

                        // Null entries and blank names are skipped. Example labels: yearExp 0
                        // gives "Java · beginner", 1 gives "Java · 1 year", and 3 gives "Java · 3
                        // years".
                        if (skillSet != null && skillSet.getName() != null && !skillSet.getName().isEmpty()) {
                            String result = skillSet.getName();

                            // Check year exp is 0 ?
                            if (skillSet.getYearExp() == 0) {
                                result = result + " \u00b7 " + "beginner";

                            }
                            // Check year exp is 1 or > 1 ?
                            else {
                                if (skillSet.getYearExp() == 1) {
                                    result = result + " \u00b7 " + skillSet.getYearExp() + " year";
                                } else {
                                    result = result + " \u00b7 " + skillSet.getYearExp() + " years";
                                }
                            }

                            binding.flSkill.addView(createChipSkill(result, (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)), params);
                        }
                    }
                }
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void updateView() {
        // Refreshing is shown before the requests start. Only the skill-set call is kept for
        // cancelling.
        binding.swiperefresh.setRefreshing(true);
        renderRoleView();
        renderPositionView();
        call = renderSkillSetView();
    }


    private View createChipSkill(String s, LayoutInflater inflater) {
        // The chip is inflated without a parent, so its layout params come from the addView call.
        TextView chip = (TextView) inflater.inflate(R.layout.inflate_chip_skill, null);
        chip.setText(s);
        return chip;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels only the skill-set request; role and position callbacks may still arrive after
        // the fragment stops.
        call.cancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads all three sections, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            updateView();
        }
    }
}
