// Shim for flexbox 3.0.0: the one androidx.core ViewCompat method it calls, handed on to the
// support-compat 28 ViewCompat (androidx.core itself clashes with support 28).
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static int getLayoutDirection(View view) {
        return android.support.v4.view.ViewCompat.getLayoutDirection(view);
    }
}
