/*
 * The constructor maps the inflated activity_forgot_password tree into a three-slot array, using
 * the id table from the static block. It then exposes the root, toolbar and email field as final
 * fields. The layout has no variables or observed fields, so the binding methods only set or clear
 * the dirty flags. Every static inflate and bind helper ends in the constructor, either through
 * DataBindingUtil or directly, and bind requires the layout's root tag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds activity_forgot_password. The toolbar is a direct child here, not an include.
 */
public class ActivityForgotPasswordBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes read from bindings in the constructor.
        sViewsWithIds.put(co.welvivex.R.id.toolbar, 1);
        sViewsWithIds.put(co.welvivex.R.id.etForgotEmail, 2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.EditText etForgotEmail;
    public final android.support.design.widget.CoordinatorLayout rootView;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root plus the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etForgotEmail = (android.widget.EditText) bindings[2];
        this.rootView = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag, so calling bind on this same view again fails the tag check.
        this.rootView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Records this binding on the root view so it can be looked up later.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit exists, since there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings next runs.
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
        // There are no observed fields, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied flags are unused; only the reset matters.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, co.welvivex.R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied.
        return bind(inflater.inflate(co.welvivex.R.layout.activity_forgot_password, null, false), bindingComponent);
    }
    public static ActivityForgotPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgotPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout, and one already bound by this class, whose
        // tag was cleared.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}
