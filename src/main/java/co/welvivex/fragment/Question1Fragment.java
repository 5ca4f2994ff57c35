/*
 * First onboarding question: collects school name, major and graduation month into the hosting
 * OnBoarding2Activity, which holds all answers and swaps the question fragments. The date arrives
 * through a picker dialog callback, while the text fields are read only when next runs, after
 * which the activity's stored second question is shown.
 */
package co.welvivex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.welvivex.R;
import co.welvivex.abstract_class.QuestionFragment;
import co.welvivex.activity.OnBoarding2Activity;
import co.welvivex.utils.CustomsDateDialog;
import co.welvivex.utils.Utils;

import java.util.Calendar;

public class Question1Fragment extends QuestionFragment {

    private static Question1Fragment instance = null;
    /**
     * Tag for the picker dialog in this fragment's child manager.
     */
    private static final String DATE_PICKER = "DatePicker";
    private OnBoarding2Activity onBoarding;
    @BindView(R.id.tvGraduatedYear)
    TextView tvGraduatedYear;
    @BindView(R.id.etSchoolName)
    EditText etSchoolName;

    @BindView(R.id.etMajor)
    EditText etMajor;

    public static Question1Fragment newInstance() {
        return new Question1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires OnBoarding2Activity as host; any other activity fails here with
        // ClassCastException.
        onBoarding = (OnBoarding2Activity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_1, container, false);
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initEvent() {
        tvGraduatedYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(v);
            }
        });
    }


    @Override
    public void onResume() {
        // Being the first step, it hides the back icon and shows the next menu each time it
        // resumes.
        onBoarding.setVisibleBackIcon(false);
        onBoarding.setVisibleNextMenu(true);
        super.onResume();
    }

    @Override
    public void next() {
        super.next();
        // Fields are copied as typed, so empty text is passed on as an empty string.
        onBoarding.setSchoolName(etSchoolName.getText().toString());
        onBoarding.setMajor(etMajor.getText().toString());
        onBoarding.setChildFragment(onBoarding.getQuestion2Fragment());
    }

    public void showDatePickerDialog(View v) {
        CustomsDateDialog.DatePickerFragment newFragment = new CustomsDateDialog.DatePickerFragment();
        newFragment.onSetDataSet(new CustomsDateDialog.onDialogCallback() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // getInstance starts at the current moment and set replaces only year, month and
                // day, so the stored time of day is whenever the date was picked.
                Calendar c = Calendar.getInstance();
                c.set(year,month,day);
                onBoarding.setGraduatedYear(c);
                // DatePicker months are zero-based, as Utils.getMonth takes them: picking March
                // 2020 gives month 2 and the label "March 2020".
                tvGraduatedYear.setText(Utils.getMonth(month)+ " " + year);

            }
        });
        newFragment.show(getChildFragmentManager(), DATE_PICKER);
    }


}
