package co.welvivex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.welvivex.R;
import co.welvivex.activity.OnBoardingActivity;

/**
 * The role choice of OnBoardingActivity. The three role views call the activity's onSelectRole
 * from the layout, with tags "1" to "3".
 */
public class OnBoardingRoleFragment extends Fragment {

    public static OnBoardingRoleFragment newInstance() {
        return new OnBoardingRoleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_role, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs when the user comes back from the main skill step.
        if (getActivity() instanceof OnBoardingActivity) {
            ((OnBoardingActivity) getActivity()).setToolbarRole();
        }
    }
}
