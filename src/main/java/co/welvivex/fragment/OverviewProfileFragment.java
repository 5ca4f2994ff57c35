/*
 * Shows the user's birth date, phone, email, website and overview text, with "N/A" for any field
 * that is missing, plus a row of icons for the social accounts the user has. The profile is
 * fetched when the view is created, on swipe-to-refresh, through updateView, and after the edit
 * screen returns RESULT_OK. Each fetch stores the User and redraws all fields. Tapping a social
 * icon opens its link in a Chrome custom tab.
 */
package co.welvivex.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.activity.ViewMeEditProfileActivity;
import co.welvivex.databinding.FragmentOverviewProfileBinding;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.User;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;

public class OverviewProfileFragment extends CustomsFragment implements View.OnClickListener {

    /**
     * Taken from the host activity's R.id.rootLayout and used only as the anchor for error
     * snackbars.
     */
    private View rootView;
    FragmentOverviewProfileBinding binding;
    /**
     * Replaced on each successful fetch. Social icons only get their click listener after it is
     * set, so onClick always finds it non-null.
     */
    private User userData;

    public OverviewProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void updateView() {
        // Called from onActivityResult as well, so a successful edit triggers a refetch.
        getUserProfile();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOverviewProfileBinding.inflate(inflater, container, false);
        initInstance();
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticSingleton.getInstance().viewOverviewTab();
    }

    private void initEvent() {
        binding.dvPersonal.setOnClickEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewMeEditProfileActivity.class);
                // onActivityResult does not check this 555 request code; any RESULT_OK result
                // refetches the profile.
                startActivityForResult(intent, 555);
            }
        });

        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserProfile();
            }
        });
    }

    private void initInstance() {
        rootView = getActivity().findViewById(R.id.rootLayout);
        binding.swiperefresh.setColorSchemeResources(R.color.colorAccent);
        // The first fetch starts while the view is being created, and beforeQuery shows the
        // refresh spinner for it.
        getUserProfile();
    }

    private void getUserProfile() {
        ApiManager.getUserProfile(new ApiManagerListener.onGetUserCallback() {

            @Override
            public void beforeQuery() {
                // The spinner started here is stopped in done.
                binding.swiperefresh.setRefreshing(true);
            }

            @Override
            public void success(User user) {
                userData = user;
                setDataToView();
            }

            @Override
            public void error(String errorCode, String message) {
                SnackBarUtils.showSnackbar(rootView,message, Snackbar.LENGTH_SHORT);
            }

            @Override
            public void done() {
                binding.swiperefresh.setRefreshing(false);
            }
        });
    }

    private void setDataToView() {
        // Resetting every icon first hides accounts that a previous load showed but this one
        // lacks. For example, with only Twitter set, the bar and the Twitter icon become visible
        // and the divider turns invisible. With no accounts, the bar stays gone and the divider
        // stays visible.
        HideSocialBar();
        if(userData.hasBirthDate()) {
            binding.tvDob.setText(userData.getBirthdate());
        } else {
            binding.tvDob.setText("N/A");
        }

        if (userData.hasPhone()){
            binding.tvPhone.setText(userData.getPhone());
        }else {
            binding.tvPhone.setText("N/A");
        }

        if (userData.hasEmail()){
            binding.tvEmail.setText(userData.getEmail());
        } else {
            binding.tvEmail.setText("N/A");
        }

        if (userData.hasWebsite()){
            // The website row shows the blog url.
            binding.tvWebsite.setText(userData.getBlogUrl());
        } else {
            binding.tvWebsite.setText("N/A");
        }

        if (userData.hasOverview()){
            binding.tvOverview.setText(userData.getOverview());
        }else {
            binding.tvOverview.setText("N/A");
        }

        if (userData.hasFacebook()){
            binding.ivSocialFacebook.setVisibility(View.VISIBLE);
            ShowSocialBar();
            binding.ivSocialFacebook.setOnClickListener(this);
        }
        if (userData.hasGoogleplus()){
            binding.ivSocialGoogle.setVisibility(View.VISIBLE);
            ShowSocialBar();
            binding.ivSocialGoogle.setOnClickListener(this);
        }
        if (userData.hasTwitter()){
            binding.ivSocialTwitter.setVisibility(View.VISIBLE);
            ShowSocialBar();
            binding.ivSocialTwitter.setOnClickListener(this);
        }
        if (userData.hasSkype()){
            binding.ivSocialSkype.setVisibility(View.VISIBLE);
            ShowSocialBar();
            binding.ivSocialSkype.setOnClickListener(this);
        }
        if (userData.hasLinkin()){
            binding.ivSocialLinkin.setVisibility(View.VISIBLE);
            ShowSocialBar();
            binding.ivSocialLinkin.setOnClickListener(this);
        }
        if (userData.hasGithub()){
            binding.ivSocialGithub.setVisibility(View.VISIBLE);
            ShowSocialBar();
            binding.ivSocialGithub.setOnClickListener(this);
        }
    }

    private void ShowSocialBar() {
        binding.llSocial.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the divider's space in the layout while the social bar
        // is shown.
        binding.dividerBottom.setVisibility(View.INVISIBLE);
    }

    private void HideSocialBar() {
        binding.llSocial.setVisibility(View.GONE);

        binding.ivSocialFacebook.setVisibility(View.GONE);
        binding.ivSocialGithub.setVisibility(View.GONE);
        binding.ivSocialLinkin.setVisibility(View.GONE);
        binding.ivSocialSkype.setVisibility(View.GONE);
        binding.ivSocialTwitter.setVisibility(View.GONE);
        binding.ivSocialGoogle.setVisibility(View.GONE);
        binding.dividerBottom.setVisibility(View.VISIBLE);
    }

    public static OverviewProfileFragment newInstance() {
        Bundle args = new Bundle();
        OverviewProfileFragment fragment = new OverviewProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is ignored and super is not called; only the result code decides
        // whether to refetch.
        if (resultCode == Activity.RESULT_OK) {
            updateView();
        }
    }

    @Override
    public void onClick(View v) {
        // Each icon is matched by identity. Skype hands over its id rather than a url, and an
        // unmatched view leaves the url empty.
        String url = "";
        if (v == binding.ivSocialFacebook){
            url = userData.getFacebookUrl();
        }
        if (v == binding.ivSocialGithub){
            url = userData.getGithubUrl();
        }
        if (v == binding.ivSocialGoogle){
            url = userData.getGooglePlusUrl();
        }
        if (v == binding.ivSocialLinkin){
            url = userData.getLinkedinUrl();
        }
        if (v == binding.ivSocialSkype){
            url = userData.getSkypeId();
        }
        if (v == binding.ivSocialTwitter){
            url = userData.getTwitterUrl();
        }

        // Skipped when the fragment is detached. If no activity can handle the link, a snackbar
        // shows the url instead.
        if (getActivity() != null) {
            try {
                IntentsUtils.openChromeCustomTab(getActivity(), url);
            }catch (ActivityNotFoundException e){
                SnackBarUtils.showSnackbar(binding.getRoot(), "Can't open this Links "+url, Snackbar.LENGTH_SHORT);
            }
        }
    }
}
