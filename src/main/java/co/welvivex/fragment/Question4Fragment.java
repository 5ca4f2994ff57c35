/*
 * Fourth onboarding question, with no input fields: on resume it shows the back icon and hides the
 * next menu, and its next stores nothing.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.abstract_class.QuestionFragment;
import co.welvivex.activity.OnBoarding2Activity;

public class Question4Fragment extends QuestionFragment {

    private OnBoarding2Activity onBoarding;

    public static Question4Fragment newInstance() {
        return new Question4Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Host must be OnBoarding2Activity for this cast.
        onBoarding = (OnBoarding2Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_4, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        onBoarding.setVisibleBackIcon(true);
        // Unlike the earlier questions, the next menu is hidden on this step.
        onBoarding.setVisibleNextMenu(false);
        super.onResume();
    }

    @Override
    public void next() {
        // Only the base step runs; nothing is stored and no further fragment is set.
        super.next();
    }

}
