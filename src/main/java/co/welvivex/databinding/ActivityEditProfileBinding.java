/*
 * Binds the edit-profile screen layout, a root with the nested toolbar binding and one
 * FrameLayout, to typed fields. mapBindings fills three slots, the constructor casts them, and the
 * toolbar binding is the only observed source. A toolbar change marks a dirty bit, and
 * executeBindings clears the flags and runs the toolbar's pending bindings. The static inflate and
 * bind helpers all end in the constructor.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityEditProfileBinding extends ViewDataBinding {

    /**
     * Three slots: root at 0, included toolbar at 1, and flView at 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the layout named toolbar under the root and keeps its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {co.welvivex.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The only id-mapped view; mapBindings stores it at index 2, which becomes flView.
        sViewsWithIds.put(co.welvivex.R.id.flView, 2);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout activityEditProfile;
    public final ToolbarBinding appbar;
    public final android.widget.FrameLayout flView;

    public ActivityEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the toolbar binding at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityEditProfile = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Drops the marker checked by bind; setRootTag then attaches this binding to the root.
        this.activityEditProfile.setTag(null);
        this.appbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.appbar);
        this.flView = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x1 marks a toolbar change and 0x2 a full invalidation; construction replaces the initial -1
     * with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar, whose bindings run only through executeBindingsOn.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the toolbar has unapplied bindings while these flags are clear.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, since no variables are held.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(ToolbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true for a rebind; any other id is ignored.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under one lock so a concurrent change is never cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
    }
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditProfileBinding)DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, co.welvivex.R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attaching; the result then goes through bind's tag check.
        return bind(inflater.inflate(co.welvivex.R.layout.activity_edit_profile, null, false), bindingComponent);
    }
    public static ActivityEditProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the tag when it is null or not this marker.
        if (!"layout/activity_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditProfileBinding(bindingComponent, view);
    }
}
