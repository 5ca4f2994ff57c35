// Shim for flexbox 3.0.0: the androidx.core MarginLayoutParamsCompat methods it calls, handed on to
// the support-compat 28 MarginLayoutParamsCompat (androidx.core itself clashes with support 28).
package androidx.core.view;

import android.view.ViewGroup;

public class MarginLayoutParamsCompat {
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return android.support.v4.view.MarginLayoutParamsCompat.getMarginStart(lp);
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return android.support.v4.view.MarginLayoutParamsCompat.getMarginEnd(lp);
    }
}
