/*
 * Compound bar that inflates inflate_databar_view into itself and shows a title next to a
 * clickable edit image. When built with attributes, the title comes from dbv_title.
 * initAttributeSet must run before initView, because initView copies _mTitle into the TextView
 * once. setOnClickEditListener attaches a listener to the image only.
 */
package co.welvivex.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.welvivex.R;

public class DataBarView extends FrameLayout {
    TextView mTitle;
    ImageView imageView;
    /**
     * Only the context-only constructor keeps this "title" default. With attributes, getString
     * returns null when dbv_title is absent, and that null replaces the default.
     */
    private String _mTitle = "title";

    public DataBarView(Context context) {
        super(context);
        initView(context);
    }

    public DataBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributeSet(context, attrs);
        initView(context);
    }

    @TargetApi(21)
    public DataBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributeSet(context, attrs);
        initView(context);
    }

    public DataBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributeSet(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.inflate_databar_view, this);
        mTitle = findViewById(R.id.title);
        imageView = findViewById(R.id.btnEdit);
        // The title is set only here, and no setter is exposed to change it later.
        mTitle.setText(_mTitle);

        imageView.setClickable(true);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DataBarView, 0, 0);
        try {
            _mTitle = typedArray.getString(R.styleable.DataBarView_dbv_title);
        } finally {
            // recycle() sits in finally, so the TypedArray is released even if reading the
            // attribute throws.
            typedArray.recycle();
        }
    }

   /**
    * The listener goes on the edit image, so taps elsewhere on the bar do nothing.
    */
   public void setOnClickEditListener(View.OnClickListener clickListener){
        imageView.setOnClickListener(clickListener);
    }

}
