// Shim for flexbox 3.0.0: the one androidx.core CompoundButtonCompat method it calls, handed on to
// the support-compat 28 CompoundButtonCompat (androidx.core itself clashes with support 28).
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public class CompoundButtonCompat {
    public static Drawable getButtonDrawable(CompoundButton button) {
        return android.support.v4.widget.CompoundButtonCompat.getButtonDrawable(button);
    }
}
