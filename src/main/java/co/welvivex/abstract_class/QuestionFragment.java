package co.welvivex.abstract_class;

import android.support.v4.app.Fragment;

/**
 * A page of the onboarding questions. OnBoarding2Activity calls next() on the shown page when the
 * user presses Next; each page saves its answers and moves on.
 */
public class QuestionFragment extends Fragment {

    public void next() {
    }
}
