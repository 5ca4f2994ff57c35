/*
 * A single chip view: a title label and a close button inflated from a layout. The title can come
 * from the chip_name XML attribute or from setChipTitle, and getChipTitle returns whichever was
 * set last. Clicking close reports the chip to the onChipListener passed to setOnChipListener.
 */
package com.module.chipskill;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChipObject extends LinearLayout {

    private TextView tvTitle;
    private Button btClose;
    private String _title;

    public ChipObject(Context context) {
        super(context);
        init(context);
    }

    public ChipObject(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute must be read before init so that init can show it; with the Context-only
        // constructor _title is still null.
        initAttributeSet(context,attrs);
        init(context);
    }

    public ChipObject(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributeSet(context,attrs);
        init(context);
    }

    private void initAttributeSet(Context ctx,AttributeSet attrs ) {
        TypedArray a = ctx.getTheme().obtainStyledAttributes(attrs,R.styleable.ChipSkill, 0, 0);
        try {
            _title = a.getString(R.styleable.ChipSkill_chip_name);
        } finally {
            a.recycle();
        }
    }

    /**
     * btClose exists only after init, which every constructor runs. Calling this again replaces
     * the previous click handler.
     */
    public void setOnChipListener(final onChipListener listener)
    {
        btClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChipRemove(ChipObject.this);
            }
        });
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.view_chip_skill,null);
        addView(view);

        tvTitle = view.findViewById(R.id.title);
        btClose = view.findViewById(R.id.btClose);
        tvTitle.setText(_title);

        invalidate();
        requestLayout();
    }

    /**
     * Updates the field and the label together, so getChipTitle always matches the displayed text.
     */
    public void setChipTitle(String title)
    {
        this._title = title;
        tvTitle.setText(_title);
    }

    public String getChipTitle()
    {
        return _title;
    }

    public interface onChipListener
    {
        void onChipRemove(ChipObject v);
    }
}
