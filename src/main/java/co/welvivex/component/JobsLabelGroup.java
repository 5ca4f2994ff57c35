/*
 * Shows up to three JobsLabel rows from inflate_job_group, plus a "more" text counting the entries
 * beyond three. setJobs parses each "name|salary" entry into its slot. getMax both caps the loop
 * count and sets the "more" text's visibility as a side effect. setJobs relies on that side effect
 * when it later checks the visibility to fill in the count.
 */
package co.welvivex.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.welvivex.R;

import java.util.List;

public class JobsLabelGroup extends LinearLayout  {
    /**
     * There are three fixed slots, matching job1 to job3 in the layout.
     */
    private JobsLabel[] jobsLabels = new JobsLabel[3];
    private TextView tvClickMore;

    public JobsLabelGroup(Context context) {
        super(context);
        init();
    }

    public JobsLabelGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JobsLabelGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.inflate_job_group, this);

        jobsLabels[0] = findViewById(R.id.job1);
        jobsLabels[1] = findViewById(R.id.job2);
        jobsLabels[2] = findViewById(R.id.job3);
        tvClickMore = findViewById(R.id.click_more);

        setClickable(true);
    }

    public void setJobs(List<String> list) {
        if (list != null) {
            // Every label is hidden first, so a shorter list leaves no old job showing.
            for (JobsLabel jobsLabel : jobsLabels) {
                jobsLabel.setVisibility(GONE);
            }
            // The loop condition calls getMax on every iteration. Each call repeats the same
            // visibility change and returns the same bound.
            for (int i = 0; i < getMax(list.size(), 3); i++) {
                // Null or empty entries leave their slot hidden while the index moves on, so slot
                // i always shows entry i. For ["A", "", "B"], slots 0 and 2 show and slot 1 stays
                // hidden.
                if (list.get(i) != null && !list.get(i).equals("")) {
                    jobsLabels[i].setVisibility(VISIBLE);

                    // entries are "name|salary"
                    String[] job = list.get(i).toString().trim().split("\\|");
                    // One part sets only the name and clears the salary, two parts set the name and
                    // salary, and with more than two parts only the first is used.
                    if (job.length == 1) {
                        jobsLabels[i].setJobName(job[0]);
                        jobsLabels[i].setJobSalary("");
                    } else if (job.length == 2) {
                        jobsLabels[i].setJobName(job[0]);
                        jobsLabels[i].setJobSalary(job[1]);
                    } else {
                        jobsLabels[i].setJobName(job[0]);
                        jobsLabels[i].setJobSalary("");
                    }
                }
            }
            // This visibility was set by getMax. With five entries the text shows and add_more is
            // formatted with 2.
            if (tvClickMore.getVisibility() == VISIBLE) {
                int moreNumber = list.size() - 3;
                tvClickMore.setText(String.format(getResources().getString(R.string.add_more),moreNumber));
            }
        }
    }


    /**
     * Returns min(size, max) and shows the "more" text only when size is greater than max. Size 3
     * returns 3 and hides it, while size 4 returns 3 and shows it.
     */
    private int getMax(int size, int max) {
        if (size > max) {
            setShowClickMore(true);
        } else {
            setShowClickMore(false);
            max = size;
        }
        return max;
    }

    private void setShowClickMore(boolean isShow) {

        tvClickMore.setVisibility(isShow ? VISIBLE : GONE);
    }
}
