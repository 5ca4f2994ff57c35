/*
 * Lists the user's achievements with pull-to-refresh and routes add and edit actions to other
 * screens. updateView shows the refresh spinner and asks ApiManager for the list: success replaces
 * the adapter's data, done hides the spinner, and error shows the message in a snackbar on the
 * activity's rootLayout view. Add and edit go through IntentsUtils with this fragment. An OK
 * result returned to onActivityResult reloads the list, while any other result code leaves it
 * unchanged.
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
import co.welvivex.adapter.AchievementAdapter;
import co.welvivex.databinding.FragmentHornorBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Achievement;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

import java.util.ArrayList;

public class AchievementFragment extends CustomsFragment implements AchievementAdapter.Callback {
    private FragmentHornorBinding binding;
    private View rootView;
    private AchievementAdapter achievementAdapter;

    public AchievementFragment() {
        // Required empty public constructor
    }

    public static AchievementFragment newInstance() {

        Bundle args = new Bundle();

        AchievementFragment fragment = new AchievementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHornorBinding.inflate(inflater, container, false);

        initInstance();
        initEvent();


        return binding.getRoot();
    }

    private void initEvent() {
        // The header's edit control and the adapter's add callback both lead to the same add
        // screen.
        binding.dvProject.setOnClickEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentsUtils.onAddAchievement(AchievementFragment.this);
            }
        });

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the full load, which turns the spinner on again before querying.
                updateView();
            }
        });
    }

    private void initInstance() {
        // Looked up on the host activity rather than in this layout, so snackbars anchor to the
        // activity's view; it must be set before any load can fail.
        rootView = getActivity().findViewById(R.id.rootLayout);
        // Attaches the adapter before the first load, so success always has an adapter to fill.
        setUpAdapter();
        updateView();
    }

    private void setUpAdapter() {
        achievementAdapter = new AchievementAdapter(getContext());
        achievementAdapter.setOnClickListener(this);
        binding.rvProject.setAdapter(achievementAdapter);
        binding.rvProject.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void getAchievementData() {
        ApiManager.getUserAchievement(new ApiManagerListener.onGetCallback<ArrayList<Achievement>>() {
            @Override
            public void success(ArrayList<Achievement> achievements) {
                achievementAdapter.setData(achievements);
            }

            @Override
            public void done() {
                // Stops the spinner in done, leaving success and error to handle only data and
                // messages.
                binding.swiperefresh.setRefreshing(false);
            }

            @Override
            public void beforeQuery() {

            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView, message, Snackbar.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void updateView() {
        binding.swiperefresh.setRefreshing(true);
        getAchievementData();
    }

    @Override
    public void onClickEditCallback(Achievement achievement) {
        IntentsUtils.onEditAchievement(this, achievement);
    }

    @Override
    public void onClickAddCallback() {
        IntentsUtils.onAddAchievement(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only on RESULT_OK; a cancelled add or edit keeps the current list without
        // sending a request.
        if (resultCode == Activity.RESULT_OK) {
            updateView();
        }
    }
}
