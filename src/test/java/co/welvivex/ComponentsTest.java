/*
 * Exercises three custom views on their own under Robolectric, with no activity started. Each test
 * builds one view against a themed context and acts on it the way a user would: a click, typed
 * text, or a second list of jobs. It then checks the result through the view's own ids and
 * getters.
 */
package co.welvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import co.welvivex.component.DataBarView;
import co.welvivex.component.JobsLabel;
import co.welvivex.component.JobsLabelGroup;

import com.module.chipskill.ChipLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own views: the data bar, the skill chips typed with a space, and the three job labels. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * Wraps the application in the app theme, so views that read themed attributes get them
     * without an activity.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void dataBarBuiltWithAStyleResourceTakesAnEditListener() {
        // A one-element array lets the lambda record the click, because a captured local must be
        // effectively final.
        boolean[] clicked = new boolean[1];
        DataBarView bar = new DataBarView(context, null, 0, 0);
        bar.setOnClickEditListener(v -> clicked[0] = true);
        // performClick returns true only when a listener handled the click, so both halves confirm
        // that the listener given to the bar is the one wired to its edit button.
        assertTrue(bar.findViewById(R.id.btnEdit).performClick() && clicked[0]);
    }

    @Test
    public void spaceMakesAChipOnlyOfTypedText() {
        ChipLayout chips = new ChipLayout(context);
        AutoCompleteTextView input = chips.findViewById(com.module.chipskill.R.id.multiAutoCompleteTextView1);
        // The input gets a leading space on empty text, then the word, then two spaces. A single
        // lower-cased chip means neither the blank nor the repeated space made a chip.
        input.getText().append(" ");
        input.getText().append("Java");
        input.getText().append(" ");
        input.getText().append(" ");
        assertEquals(Collections.singletonList("java"), chips.getSrtingNameChipList());
    }

    @Test
    public void shorterJobListHidesOldLabelsAndClearsOldSalary() {
        JobsLabelGroup group = new JobsLabelGroup(context);
        // Three jobs, then one: the second call must undo what the first set on labels it no
        // longer uses.
        group.setJobs(Arrays.asList("Android|50k", "iOS|60k", "Web|40k"));
        group.setJobs(Collections.singletonList("Android"));
        assertEquals(View.GONE, group.findViewById(R.id.job2).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.job3).getVisibility());
        JobsLabel first = group.findViewById(R.id.job1);
        // Joining with a bar makes an empty salary visible: "Android|" means the name survived and
        // the salary from the first list was dropped.
        assertEquals("Android|", first.getJobName() + "|" + first.getJobSalary());
    }
}
