/*
 * Binds the edit-experience screen layout to typed view fields, with the toolbar layout nested as
 * a separate binding. The fields are text inputs, tappable start and end year rows, an end-year
 * switch, and a delete button. mapBindings walks the root once and fills 14 slots, which the
 * constructor casts to fields. The toolbar binding is the only observed source. Its change sets a
 * dirty bit, and executeBindings consumes the flags by running the toolbar's pending bindings.
 * Static inflate and bind helpers create the instance, and bind first requires the root's layout
 * marker tag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityEditExperienceBinding extends ViewDataBinding {

    /**
     * Fourteen slots: root at 0, included toolbar at 1, and views with ids at 2 through 13. This
     * matches the count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nests the layout named toolbar in the root (slot 0), with its binding kept in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {co.welvivex.R.layout.toolbar});
        // Lets mapBindings put each found view into its slot. For example, R.id.swEndYear maps to
        // 8, and the constructor reads that slot as the Switch swEndYear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.scrollView, 2);
        sViewsWithIds.put(co.welvivex.R.id.etName, 3);
        sViewsWithIds.put(co.welvivex.R.id.etLocation, 4);
        sViewsWithIds.put(co.welvivex.R.id.etPosition, 5);
        sViewsWithIds.put(co.welvivex.R.id.flStartYear, 6);
        sViewsWithIds.put(co.welvivex.R.id.tvStartYear, 7);
        sViewsWithIds.put(co.welvivex.R.id.swEndYear, 8);
        sViewsWithIds.put(co.welvivex.R.id.flEndYear, 9);
        sViewsWithIds.put(co.welvivex.R.id.tvEndDate, 10);
        sViewsWithIds.put(co.welvivex.R.id.tvEndYear, 11);
        sViewsWithIds.put(co.welvivex.R.id.etDescription, 12);
        sViewsWithIds.put(co.welvivex.R.id.btnDelete, 13);
    }
    // views
    public final android.widget.Button btnDelete;
    /**
     * The root view, slot 0, typed as a CoordinatorLayout.
     */
    public final android.support.design.widget.CoordinatorLayout activityEditExperience;
    /**
     * Binding of the included toolbar, watched as local field 0.
     */
    public final ToolbarBinding appbar;
    public final android.widget.EditText etDescription;
    public final android.widget.EditText etLocation;
    public final android.widget.EditText etName;
    public final android.widget.EditText etPosition;
    public final android.widget.FrameLayout flEndYear;
    public final android.widget.FrameLayout flStartYear;
    public final android.widget.ScrollView scrollView;
    public final android.widget.Switch swEndYear;
    public final android.widget.TextView tvEndDate;
    public final android.widget.TextView tvEndYear;
    public final android.widget.TextView tvStartYear;

    public ActivityEditExperienceBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, the toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityEditExperience = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the marker string matched in bind before setRootTag links this binding to the
        // root.
        this.activityEditExperience.setTag(null);
        this.appbar = (ToolbarBinding) bindings[1];
        // Adds the toolbar binding as a child of this one, so they share a lifecycle.
        setContainedBinding(this.appbar);
        this.btnDelete = (android.widget.Button) bindings[13];
        this.etDescription = (android.widget.EditText) bindings[12];
        this.etLocation = (android.widget.EditText) bindings[4];
        this.etName = (android.widget.EditText) bindings[3];
        this.etPosition = (android.widget.EditText) bindings[5];
        this.flEndYear = (android.widget.FrameLayout) bindings[9];
        this.flStartYear = (android.widget.FrameLayout) bindings[6];
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.swEndYear = (android.widget.Switch) bindings[8];
        this.tvEndDate = (android.widget.TextView) bindings[10];
        this.tvEndYear = (android.widget.TextView) bindings[11];
        this.tvStartYear = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 flags a toolbar change and bit 0x2 a full invalidation. The starting -1 is
     * overwritten with 0x2 during construction.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any other bits, since 0x2 already covers a full rebind.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated too, because its bindings run only through
        // executeBindingsOn.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; a toolbar change leaves 0x1 or 0x3 here until the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar may have its own unapplied bindings even when these flags are zero.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so setVariable rejects every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is watched; other ids return false.
                return onChangeAppbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(ToolbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, asking for a rebind; for example, 0x0
            // becomes 0x1. Other field ids return false.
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
        // Reading and zeroing together under the lock means a concurrent flag is either consumed
        // now or seen on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass is the toolbar binding's pending bindings.
        executeBindingsOn(appbar);
    }
    public static ActivityEditExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditExperienceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditExperienceBinding)DataBindingUtil.<ActivityEditExperienceBinding>inflate(inflater, co.welvivex.R.layout.activity_edit_experience, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditExperienceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditExperienceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through the marker check in bind.
        return bind(inflater.inflate(co.welvivex.R.layout.activity_edit_experience, null, false), bindingComponent);
    }
    public static ActivityEditExperienceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditExperienceBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException that shows what the tag holds.
        if (!"layout/activity_edit_experience_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditExperienceBinding(bindingComponent, view);
    }
}
