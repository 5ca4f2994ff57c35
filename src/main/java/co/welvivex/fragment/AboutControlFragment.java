/*
 * Chooses which child fragment to show after a login check: SettingsFragment when logged in,
 * AboutFragment otherwise, adding one and removing the other through the child fragment manager.
 * The check runs when the view is created, whenever the fragment becomes visible, and on every
 * UserEvent from the default EventBus. That bus is registered in onCreateView and unregistered in
 * onDestroyView. viewState remembers the last branch taken, so repeated checks with the same
 * outcome do no fragment work.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.abstract_class.CustomsFragment;
import co.welvivex.event.UserEvent;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.utils.ApiManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AboutControlFragment extends CustomsFragment {
    private EventBus eventBus = EventBus.getDefault();
    private FragmentManager fm;
    private AboutFragment aboutFragment;
    private SettingsFragment settingsFragment;
    /**
     * Starts null, so the first check always applies whichever branch it reaches.
     */
    private ProfileControlFragment.ViewState viewState;

    public static AboutControlFragment newInstance() {

        Bundle args = new Bundle();
        AboutControlFragment fragment = new AboutControlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void updateView() {
        ApiManager.checkLogin(new ApiManagerListener.onCheckLoginCallback() {
            @Override
            public void onLogin() {
                // Skipped when the settings screen is already shown, so repeated checks do not
                // repeat the transaction.
                if (viewState != ProfileControlFragment.ViewState.PROFILE_VIEW) {
                    setFragment(fm, settingsFragment);
                    removeFragment(fm, aboutFragment);

                    viewState = ProfileControlFragment.ViewState.PROFILE_VIEW;
                }
            }

            @Override
            public void onNoLogin() {
                if (viewState != ProfileControlFragment.ViewState.NO_LOGIN_VIEW) {
                    setFragment(fm, aboutFragment);
                    removeFragment(fm, settingsFragment);

                    viewState = ProfileControlFragment.ViewState.NO_LOGIN_VIEW;
                }
            }
        });
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        updateView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_control, container, false);

        settingsFragment = SettingsFragment.newInstance();

        eventBus.register(this);
        aboutFragment = AboutFragment.newInstance();
        fm = getChildFragmentManager();
        // Runs last because the login callbacks use fm and both child fragments, which must be
        // assigned first.
        updateView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);
    }

    /**
     * Any user state change, whether login, update or logout, re-runs the same check.
     */
    @Subscribe
    public void answerAvailable(UserEvent event) {
        updateView();
    }
}
