/*
 * Salary onboarding question: next stores a fixed currency symbol and the typed minimum salary in
 * OnBoarding2Activity, then shows its stored fourth question.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.abstract_class.QuestionFragment;
import co.welvivex.activity.OnBoarding2Activity;

public class Question3Fragment extends QuestionFragment {

    private OnBoarding2Activity onBoarding;
    @BindView(R.id.etMiniSalary)
    EditText etMiniSalary;


    public static Question3Fragment newInstance() {
        return new Question3Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Host must be OnBoarding2Activity for this cast.
        onBoarding = (OnBoarding2Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        onBoarding.setVisibleBackIcon(true);
        onBoarding.setVisibleNextMenu(true);
        super.onResume();
    }


    @Override
    public void next() {
        super.next();
        // The symbol is set on every next, whatever the user typed.
        onBoarding.setMinimumSalarySimbol("฿");
        // Input that is not a plain int becomes 0: "25000" stores 25000, while "", "25,000" or
        // "3000000000", beyond int range, all throw and store 0.
        try {
            onBoarding.setMinimumSalary(Integer.parseInt(etMiniSalary.getText().toString()));
        } catch (NumberFormatException e) {
            onBoarding.setMinimumSalary(0);
        }
        onBoarding.setChildFragment(onBoarding.getQuestion4Fragment());
    }
}
