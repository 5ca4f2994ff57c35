/*
 * Data-binding class for the work and education screen: it inflates or wraps the layout, finds the
 * swipe-refresh container, two DataBarView headers and two RecyclerViews once, and exposes them as
 * final public fields. The static id table maps each view id to a slot in the array that
 * mapBindings fills, and the constructor casts each slot back to its field. The layout declares no
 * variables, so the invalidateAll, hasPendingBindings and executeBindings cycle only sets and
 * clears a flag and writes to no view.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_work_and_education: the work and education sections of the profile.
 */
public class FragmentWorkAndEducationBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts with bindings of their own.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings index cast in the constructor; swapping
        // two entries would cast, for example, a RecyclerView to DataBarView and throw
        // ClassCastException.
        sViewsWithIds.put(co.welvivex.R.id.swiperefresh, 1);
        sViewsWithIds.put(co.welvivex.R.id.dvWork, 2);
        sViewsWithIds.put(co.welvivex.R.id.rvWorkExperience, 3);
        sViewsWithIds.put(co.welvivex.R.id.dvEducation, 4);
        sViewsWithIds.put(co.welvivex.R.id.rvEducation, 5);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final co.welvivex.component.DataBarView dvEducation;
    public final co.welvivex.component.DataBarView dvWork;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvEducation;
    public final android.support.v7.widget.RecyclerView rvWorkExperience;
    public final android.support.v4.widget.SwipeRefreshLayout swiperefresh;

    public FragmentWorkAndEducationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns an array of 6 entries: slot 0 for the tagged
        // root and slots 1 to 5 for the ids in sViewsWithIds. The size must be at least the
        // highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dvEducation = (co.welvivex.component.DataBarView) bindings[4];
        this.dvWork = (co.welvivex.component.DataBarView) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag string that bind() checks, now that the root has been matched.
        this.mboundView0.setTag(null);
        this.rvEducation = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rvWorkExperience = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swiperefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first, empty pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variable or observed field needs a bit of its own;
                // any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or from invalidateAll until executeBindings clears the flag.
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
        // The super call registered 0 observable fields, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flag under the same lock as invalidateAll, so a request that
            // arrives after the swap leaves the flag set for the next pass. Nothing else runs
            // because there is nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentWorkAndEducationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkAndEducationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWorkAndEducationBinding>inflate(inflater, co.welvivex.R.layout.fragment_work_and_education, root, attachToRoot, bindingComponent);
    }
    public static FragmentWorkAndEducationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkAndEducationBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere, then runs bind, which
        // checks the root tag.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_work_and_education, null, false), bindingComponent);
    }
    public static FragmentWorkAndEducationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWorkAndEducationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/fragment_work_and_education_0". A view
        // from any other layout, or one whose tag was already cleared by an earlier binding, fails
        // here with RuntimeException instead of a bad cast.
        if (!"layout/fragment_work_and_education_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWorkAndEducationBinding(bindingComponent, view);
    }
}
