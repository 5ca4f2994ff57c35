/*
 * A FrameLayout subclass that passes each of the four standard View constructors straight to
 * FrameLayout and adds no layout or drawing behaviour of its own.
 */
package com.welvivex.qrcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QrcodeLayout extends FrameLayout{

    public QrcodeLayout(Context context) {
        super(context);
    }
    public QrcodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QrcodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public QrcodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init() {

    }


}
