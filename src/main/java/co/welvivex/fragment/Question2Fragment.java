/*
 * Second onboarding question, about work: next stores company name and position title in
 * OnBoarding2Activity and shows its stored third question, while the student button skips the work
 * details. Both paths write isStudent, so the last choice made wins.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.abstract_class.QuestionFragment;
import co.welvivex.activity.OnBoarding2Activity;

public class Question2Fragment extends QuestionFragment {

    private OnBoarding2Activity onBoarding;
    @BindView(R.id.btIsStudent)
    Button btIsStudent;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.etPositionTitle)
    EditText etPositionTitle;

    public static Question2Fragment newInstance() {
        return new Question2Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Host must be OnBoarding2Activity, or this cast throws ClassCastException.
        onBoarding = (OnBoarding2Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_2, container, false);
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        btIsStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing student blanks both the stored and the on-screen work fields, so
                // company data typed on an earlier pass is not kept.
                onBoarding.setCompanyName("");
                onBoarding.setPositionTitle("");
                onBoarding.setIsStudent(true);
                etCompanyName.setText("");
                etPositionTitle.setText("");


                // This path opens a new Question3Fragment instead of the one getQuestion3Fragment
                // returns, which next uses.
                onBoarding.setChildFragment(Question3Fragment.newInstance());
            }
        });
    }

    @Override
    public void onResume() {
        // Back is shown from this step on, unlike on the first question.
        onBoarding.setVisibleBackIcon(true);
        onBoarding.setVisibleNextMenu(true);
        super.onResume();
    }


    @Override
    public void next() {
        // Text is copied as typed, empty allowed. Next is the working path, so a student choice
        // made before going back is cleared.
        super.next();
        onBoarding.setIsStudent(false);
        onBoarding.setCompanyName(etCompanyName.getText().toString());
        onBoarding.setPositionTitle(etPositionTitle.getText().toString());
        onBoarding.setChildFragment(onBoarding.getQuestion3Fragment());
    }
}
