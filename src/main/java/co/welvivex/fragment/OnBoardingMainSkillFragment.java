/*
 * Onboarding step that inflates its layout, binds the add button through ButterKnife and builds a
 * loading dialog for the host activity. On each resume it asks the host OnBoardingActivity to
 * switch its toolbar to the skill step. The add button's click listener does nothing.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.activity.OnBoardingActivity;
import co.welvivex.utils.CustomsLoadingDialog;

/**
 * A simple {@link Fragment} subclass.
 */
public class OnBoardingMainSkillFragment extends Fragment {

    /**
     * Filled in by ButterKnife.bind in onCreateView through the generated binding class.
     */
    @BindView(R.id.fabBtnAdd)
    FloatingActionButton fabBtnAdd;

    private CustomsLoadingDialog loadingDialog;
    private OnBoardingActivity activity;


    public OnBoardingMainSkillFragment() {
        // Required empty public constructor
    }

    public static OnBoardingMainSkillFragment newInstance() {
        return new OnBoardingMainSkillFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_onboarding_main_skill, container, false);

        ButterKnife.bind(this, view);

        // The host must be an OnBoardingActivity; any other host makes this cast throw a
        // ClassCastException.
        this.activity = (OnBoardingActivity) getActivity();

        this.loadingDialog = new CustomsLoadingDialog(this.activity);

        this.fabBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // activity is set in onCreateView, which runs before onResume, so it is set by the time
        // this line runs.
        activity.setToolbarSkill();
    }

}
