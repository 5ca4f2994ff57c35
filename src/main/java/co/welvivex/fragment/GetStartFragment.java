/*
 * Start screen of the onboarding flow: it inflates a layout with one button, and a tap hands
 * control to the host activity's getStart.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import co.welvivex.R;
import co.welvivex.activity.NewOnBoardingActivity;

public class GetStartFragment extends Fragment implements View.OnClickListener {

    public static GetStartFragment newInstance() {

        // No arguments are passed, so the bundle stays empty.
        Bundle args = new Bundle();

        GetStartFragment fragment = new GetStartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_start, container, false);

        Button btnStart = view.findViewById(R.id.btnStart);
        btnStart.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only a NewOnBoardingActivity host is told; under any other activity the tap does
        // nothing.
        if (getActivity() instanceof NewOnBoardingActivity)
            ((NewOnBoardingActivity) getActivity()).getStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
