/*
 * Binds the activity_edit_salary layout. The constructor walks the inflated view tree once and
 * stores each id'd view, plus the binding of the included toolbar layout, in public final fields.
 * The layout declares no variables, so the only binding work is passing rebinds on to the toolbar
 * binding. invalidateAll, hasPendingBindings and executeBindings each involve that child as well
 * as this object's flags. The static inflate and bind methods are the entry points, and both end
 * in the constructor once bind has checked the root's layout tag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.welvivex.R;

public class ActivityEditSalaryBinding extends ViewDataBinding {

    /**
     * Describes the one include. The root at binding slot 0 holds a layout tagged "toolbar",
     * inflated from R.layout.toolbar, whose binding goes in slot 1. The object is sized for all 7
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2–6 of the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a change reported by the toolbar binding and bit 0x2 a full invalidation.
     * Starting at -1 sets every bit, so the binding counts as dirty until its first pass.
     */
    private long mDirtyFlags = -1L;
    public final ToolbarBinding appbar;
    public final EditText etCurrentSalary;
    public final EditText etExpectedSalary;
    public final FrameLayout flCurency;
    private final CoordinatorLayout mboundView0;
    public final NestedScrollView scrollView;
    public final TextView tvCurrencyCode;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.etCurrentSalary, 3);
        sViewsWithIds.put(R.id.etExpectedSalary, 4);
        sViewsWithIds.put(R.id.flCurency, 5);
        sViewsWithIds.put(R.id.tvCurrencyCode, 6);
    }


    public ActivityEditSalaryBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which onFieldChange later receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Returns 7 entries: the root at 0, the toolbar binding at 1 and the id'd views at 2–6, as
        // numbered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appbar = (ToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, so a rebind requested by the
        // toolbar is routed through this one.
        setContainedBinding(this.appbar);
        this.etCurrentSalary = (EditText) bindings[3];
        this.etExpectedSalary = (EditText) bindings[4];
        this.flCurency = (FrameLayout) bindings[5];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag on the root once mapping has used it. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.tvCurrencyCode = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same monitor that executeBindings uses to read and clear the flags.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because this binding's pass rebinds it through
        // executeBindingsOn.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this object's own
        // flags are zero.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar binding, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAppbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppbar(ToolbarBinding Appbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, so the base class schedules a rebind. Any
        // other field id changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a change arriving during the pass sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
    }

    @NonNull
    public static ActivityEditSalaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditSalaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditSalaryBinding>inflate(inflater, R.layout.activity_edit_salary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditSalaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditSalaryBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and binds the resulting root.
        return bind(inflater.inflate(R.layout.activity_edit_salary, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditSalaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditSalaryBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null or different tag fails this equals check, so a view that was not inflated from
        // this layout is rejected.
        if (!"layout/activity_edit_salary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditSalaryBinding(bindingComponent, view);
    }
}
