/*
 * Shows either a sign-in prompt or the nested profile screen, depending on a server login check.
 * Each new view builds a fresh NewProfileFragment, fills the empty-state texts, wires the buttons,
 * then runs the network check, which calls updateView only when a connection exists. updateView
 * asks ApiManager.checkLogin and, on each answer, attaches or removes the child fragment and
 * toggles the prompt overlay. viewState remembers which side is applied, so repeated checks from
 * creation, visibility or try-again change nothing once the screen already matches.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.component.NetworkAvailableView;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.listenner.OnTryAgainClickListenner;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.Utils;

public class ProfileControlFragment extends CustomsFragment {

    /**
     * The two contents this screen switches between; after each login answer exactly one of them
     * is applied.
     */
    public enum ViewState {
        NO_LOGIN_VIEW, PROFILE_VIEW
    }


    @BindView(R.id.btSignIn)
    Button btSignIn;
    @BindView(R.id.btFb)
    FrameLayout btFb;
    @BindView(R.id.flNoLoginView)
    FrameLayout flNoLoginView;

    @BindView(R.id.ivEmptyLogo)
    ImageView ivEmptyLogo;
    @BindView(R.id.tvEmptyHeader)
    TextView tvEmptyHeader;
    @BindView(R.id.tvEmptyContent)
    TextView tvEmptyContent;
    @BindView(R.id.networkAvailableView)
    NetworkAvailableView networkAvailableView;

    /**
     * Child manager of this fragment, so the profile fragment lives inside this fragment's own
     * layout rather than the activity's.
     */
    private FragmentManager fm;
    private View view;
    private NewProfileFragment profileFragment;
    /**
     * Last content applied, or null before the first login answer for the current view; null
     * differs from both values, so the first answer always applies its change.
     */
    private ViewState viewState;


    public static ProfileControlFragment newInstance() {
        return new ProfileControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile_control, container, false);
        ButterKnife.bind(this, view);
        // A fresh child fragment is created with each view and after each logout. It is attached
        // only once a login is confirmed.
        profileFragment = NewProfileFragment.newInstance();
        fm = getChildFragmentManager();

        // The generic empty-state views are given the profile icon and texts for the signed-out
        // prompt.
        ivEmptyLogo.setBackgroundResource(R.drawable.icon_profile);
        tvEmptyHeader.setText(getResources().getString(R.string.no_login_header_profile));
        tvEmptyContent.setText(getResources().getString(R.string.no_login_content_profile));

        initEvent();
        // First login check for this view; with no connection it is skipped until visibility or
        // try-again calls it again.
        checkNetworkAvailable();
        return view;
    }

    private void initEvent() {
        btSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticSingleton.getInstance().selectLoginOrRegisterInMainPage();
                IntentsUtils.openOnLogin(getActivity());
            }
        });

        btFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticSingleton.getInstance().selectConnectWithFacebookInMainPage();
                facebookConnect();
            }
        });

        // Try-again reruns the same check, so a restored connection leads straight to the login
        // check.
        networkAvailableView.setOnTryAgainClickListenner(new OnTryAgainClickListenner() {
            @Override
            public void onTryAgainClickListenner() {
                checkNetworkAvailable();
            }
        });
    }

    /**
     * Rechecks each time this screen becomes visible, so coming back from the login screen opened
     * by btSignIn picks up the new login state.
     */
    @Override
    public void onViewVisible() {
        super.onViewVisible();
        checkNetworkAvailable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The child content goes away with the view, so the state is reset; otherwise a new view
        // would still read PROFILE_VIEW and never attach its fresh profile fragment.
        viewState = null;
    }

    @Override
    public void updateView() {
        ApiManager.checkLogin(new ApiManagerListener.onCheckLoginCallback() {
            @Override
            public void onLogin() {
                // This guard keeps a second login answer from adding the same child fragment
                // again.
                if (viewState != ViewState.PROFILE_VIEW) {
                    setFragment(fm, profileFragment);
                    flNoLoginView.setVisibility(View.GONE);
                    viewState = ViewState.PROFILE_VIEW;
                }

            }

            @Override
            public void onNoLogin() {

                // Skips removal and re-creation when the prompt is already showing, as after
                // repeated signed-out checks.
                if (viewState != ViewState.NO_LOGIN_VIEW) {
                    removeFragment(fm, profileFragment);
                    // The removed one keeps its pager's state, which names child fragments that
                    // are gone, so the next login gets a new one.
                    profileFragment = NewProfileFragment.newInstance();
                    flNoLoginView.setVisibility(View.VISIBLE);
                    viewState = ViewState.NO_LOGIN_VIEW;
                }

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Only a connected device clears the no-internet view and checks login; otherwise neither that
     * view nor the content is changed here.
     */
    private void checkNetworkAvailable() {
        if (Utils.isNetworkAvailable(getActivity())) {
            networkAvailableView.setShowNoInternetView(false);
            updateView();
        }
    }
}
