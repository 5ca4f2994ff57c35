package co.welvivex.abstract_class;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import co.welvivex.R;
import co.welvivex.activity.BaseActivity;
import co.welvivex.listenner.SocialManagerListener;
import co.welvivex.utils.AnalyticSingleton;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.CustomsLoadingDialog;
import co.welvivex.utils.IntentsUtils;
import co.welvivex.utils.SnackBarUtils;
import co.welvivex.utils.SocialManager;

/**
 * Base of the app's fragments: a loading dialog, child fragment swapping in R.id.flView, the
 * Facebook login, and onViewVisible for pages that refresh when they are shown.
 */
public abstract class CustomsFragment extends Fragment {

    public interface OnTaskDone {
        void done();
    }

    /**
     * Implemented by fragments whose host activity saves them: update() saves, updateCallback
     * saves and then tells the host through task.done().
     */
    public interface OnupdateCallback {
        void update();

        void updateCallback(OnTaskDone task);
    }

    protected CustomsLoadingDialog mDialog;

    public abstract void updateView();

    /**
     * Called when the page becomes visible to the user: MainPagerAdapter calls it when its tab is
     * selected, and onResume when the host comes back with this page selected.
     */
    public void onViewVisible() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mDialog = new CustomsLoadingDialog(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A ViewPager marks its other pages not visible.
        if (getUserVisibleHint()) {
            onViewVisible();
        }
    }

    /**
     * Shows the fragment in R.id.flView in place of the one there. Showing the fragment already
     * there does nothing. State loss is allowed, as login events may arrive while the host is
     * stopped.
     */
    public void setFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().replace(R.id.flView, fragment).commitAllowingStateLoss();
    }

    public void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Facebook login from a page that stays open: a linked account is signed in and the page
     * updated, a new Facebook user goes to registration with the Facebook profile.
     */
    public void facebookConnect() {
        facebookLogin(false);
    }

    /**
     * Makes the button start the Facebook login of the register page. A linked account is signed
     * in and the page closed; a new Facebook user gets a registration filled from the Facebook
     * profile in place of this one.
     */
    public void initFacebookButtonNewApi(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticSingleton.getInstance().selectConnectWithFacebookInRegisterPage();
                facebookLogin(true);
            }
        });
    }

    private void facebookLogin(final boolean closePage) {
        SocialManager.facebookLoginNewApi(getActivity(), ((BaseActivity) getActivity()).getCallbackManager(), new SocialManagerListener.onLoginAwsCallback() {
            @Override
            public void onSuccess() {
                ApiManager.updateDevice(null);
                if (closePage) {
                    getActivity().finish();
                } else {
                    updateView();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String errorCode, String message) {
                SnackBarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_SHORT);
            }

            @Override
            public void onNewUser(String facebookId, String firstName, String lastName, String email, String facebookToken) {
                IntentsUtils.openOnNewUserWithFacebook(getActivity(), firstName, lastName, email, facebookToken);
                if (closePage) {
                    getActivity().finish();
                }
            }
        });
    }
}
