/*
 * Finds the views of the activity_sign_in layout once and keeps them in public final fields, so
 * callers reach the two EditTexts and the CoordinatorLayout root without searching the tree. Every
 * static inflate and bind overload ends in the constructor. The constructor maps the tree into a
 * three-slot array, casts each slot, clears the root's layout tag and registers the binding on the
 * root. The layout has no variables or expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set and clear a pending flag and never write to a view.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds activity_sign_in. The root (rootView) is the Snackbar parent; the buttons call the
 * activity through android:onClick.
 */
public class ActivitySignInBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Its slot numbers must equal the bindings indexes read in the constructor; a mismatch hands a
     * field the wrong view or fails its cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.etUsername, 1);
        sViewsWithIds.put(co.welvivex.R.id.etPassword, 2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etUsername;
    public final android.support.design.widget.CoordinatorLayout rootView;

    public ActivitySignInBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the highest slot, 2, plus one; a new id given slot 3 would need this
        // raised to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etPassword = (android.widget.EditText) bindings[2];
        this.etUsername = (android.widget.EditText) bindings[1];
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Once the "layout/activity_sign_in_0" tag is cleared, a later bind on this same root
        // fails the check in bind and throws.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock that invalidateAll takes, so a flag set
        // after the copy stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only when attachToRoot is true, and returns
        // the binding typed as this class.
        return DataBindingUtil.<ActivitySignInBinding>inflate(inflater, co.welvivex.R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignInBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the inflater creates no LayoutParams from the root's layout_
        // attributes; the view then goes through bind for the tag check.
        return bind(inflater.inflate(co.welvivex.R.layout.activity_sign_in, null, false), bindingComponent);
    }
    public static ActivitySignInBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignInBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including that of a root already bound here, throws before any cast, with
        // the tag found in the message.
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }
}
