/*
 * Keeps references to the save Button and the two RecyclerViews of fragment_register_step_three,
 * leaving the CoordinatorLayout root private. Callers go through inflate or bind, which reach the
 * constructor. There mapBindings fills a four-slot array whose indexes follow sViewsWithIds, each
 * slot is cast to its field, and the root is untagged and registered. The binding holds no
 * variables, so its rebind cycle only moves the dirty flags from 1 to 0.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_register_step_three: the work and education lists and the save button.
 */
public class FragmentRegisterStepThreeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.rvWorkExperience, 1);
        sViewsWithIds.put(co.welvivex.R.id.rvEducation, 2);
        sViewsWithIds.put(co.welvivex.R.id.btnSave, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.Button btnSave;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvEducation;
    public final android.support.v7.widget.RecyclerView rvWorkExperience;

    public FragmentRegisterStepThreeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 covers slots 0 to 3; btnSave at slot 3 is the last, so this count must grow with any
        // new id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Once this tag is cleared the root no longer passes the string check in bind.
        this.mboundView0.setTag(null);
        this.rvEducation = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rvWorkExperience = (android.support.v7.widget.RecyclerView) bindings[1];
        // Registers this binding on the root view after the layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Whatever the flags held, including the all-ones start value, they become 1 here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; here that pass only resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed, e.g. 1 right after construction and 0 after
            // executeBindings.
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

    /**
     * Always false: no observable objects are tracked, as the 0 given to super shows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a concurrent invalidateAll is either seen here
            // or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentRegisterStepThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterStepThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegisterStepThreeBinding>inflate(inflater, co.welvivex.R.layout.fragment_register_step_three, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterStepThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterStepThreeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag is verified.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_register_step_three, null, false), bindingComponent);
    }
    public static FragmentRegisterStepThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterStepThreeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not an unbound root of
        // this layout.
        if (!"layout/fragment_register_step_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterStepThreeBinding(bindingComponent, view);
    }
}
