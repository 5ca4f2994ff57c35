/*
 * Label that builds two TextViews in code: a job name on the left at 60% of the width and a salary
 * on the right at 40%. Text, color and size come from XML attributes. initAttributeSet runs before
 * init because init copies those fields into the new views. setJobName and setJobSalary later
 * update the text and trigger a re-layout.
 */
package co.welvivex.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.welvivex.R;

public class JobsLabel extends PercentRelativeLayout {

    private String _tvJobName;
    private String _tvJobSalary ;
    /**
     * Only initAttributeSet assigns _textColor and _textSize, so with the context-only constructor
     * both stay 0.
     */
    private int _textColor ;
    private int _textSize ;
    private TextView tvJobName;
    private TextView tvJobSalary;

    public JobsLabel(Context context) {
        super(context);
        init(context);

    }


    public JobsLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributeSet(context, attrs);
        init(context);
    }

    public JobsLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributeSet(context, attrs);
        init(context);
    }

    private void init(Context context) {

        tvJobName = new TextView(context);
        tvJobSalary = new TextView(context);

        tvJobName.setText(_tvJobName);
        tvJobSalary.setText(_tvJobSalary);

        tvJobName.setTextColor(_textColor);
        tvJobSalary.setTextColor(_textColor);

        // The ids let the RIGHT_OF rule below refer to tvJobName.
        tvJobName.setId(R.id.tvJobName);
        tvJobSalary.setId(R.id.tvJobSalary);

        // _textSize is already in pixels from getDimensionPixelSize, so the PX unit keeps it from
        // being scaled a second time.
        tvJobName.setTextSize(TypedValue.COMPLEX_UNIT_PX,_textSize);
        tvJobSalary.setTextSize(TypedValue.COMPLEX_UNIT_PX,_textSize);

        LayoutParams layoutParamsJobName = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // widthPercent replaces the WRAP_CONTENT width during measuring. On a 1000px-wide parent
        // the name gets 600px and the salary 400px.
        layoutParamsJobName.getPercentLayoutInfo().widthPercent = 0.6f;
        LayoutParams layoutParamsJobSalary = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsJobSalary.getPercentLayoutInfo().widthPercent = 0.4f;


        // Without this rule both views would stack at the top-left and overlap.
        layoutParamsJobSalary.addRule(RelativeLayout.RIGHT_OF,tvJobName.getId());

        tvJobName.setLayoutParams(layoutParamsJobName);
        tvJobSalary.setLayoutParams(layoutParamsJobSalary);

        addView(tvJobName);
        addView(tvJobSalary);

    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.JobsLabel, 0, 0);

        try {
            _tvJobName = typedArray.getString(R.styleable.JobsLabel_jobName);
            _tvJobSalary = typedArray.getString(R.styleable.JobsLabel_jobSalary);
            _textColor = typedArray.getColor(R.styleable.JobsLabel_jobTextColor, Color.BLACK);
            // When jobTextSize is absent the size falls back to 39 pixels, and the color falls
            // back to black.
            _textSize = typedArray.getDimensionPixelSize(R.styleable.JobsLabel_jobTextSize,39);
        } finally {
            typedArray.recycle();
        }
    }


    public void setJobName(String jobName) {
        this._tvJobName = jobName;
        tvJobName.setText(_tvJobName);
        // New text can change the measured size, so requestLayout is needed as well as invalidate.
        invalidate();
        requestLayout();
    }

    public void setJobSalary(String jobSalary) {
        this._tvJobSalary = jobSalary;
        tvJobSalary.setText(_tvJobSalary);
        invalidate();
        requestLayout();
    }

    /**
     * These getters return the stored strings, which can be null when the attributes were never
     * set.
     */
    public String getJobName() {
        return _tvJobName;
    }

    public String getJobSalary() {
        return _tvJobSalary;
    }

}
