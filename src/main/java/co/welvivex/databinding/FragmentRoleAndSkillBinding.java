/*
 * Exposes the views of fragment_role_and_skill: a SwipeRefreshLayout, two DataBarViews, a
 * RecyclerView and a FlexboxLayout as public fields, with the CoordinatorLayout root private.
 * Every inflate and bind overload reaches the constructor. The constructor maps the tree into six
 * slots that follow sViewsWithIds, casts each slot to its field, then untags and registers the
 * root. The layout declares no expressions, so invalidateAll and executeBindings only raise and
 * clear one pending flag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_role_and_skill. flSkill holds the skill chips.
 */
public class FragmentRoleAndSkillBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.swiperefresh, 1);
        sViewsWithIds.put(co.welvivex.R.id.dvRole, 2);
        sViewsWithIds.put(co.welvivex.R.id.rvRoleAndExp, 3);
        sViewsWithIds.put(co.welvivex.R.id.dvSkillSet, 4);
        sViewsWithIds.put(co.welvivex.R.id.flSkill, 5);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final co.welvivex.component.DataBarView dvRole;
    public final co.welvivex.component.DataBarView dvSkillSet;
    public final com.google.android.flexbox.FlexboxLayout flSkill;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvRoleAndExp;
    public final android.support.v4.widget.SwipeRefreshLayout swiperefresh;

    public FragmentRoleAndSkillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is slot 5 (flSkill) plus one; dvRole and dvSkillSet share one class, so swapping their
        // slot numbers would not fail a cast but would hand each field the other view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dvRole = (co.welvivex.component.DataBarView) bindings[2];
        this.dvSkillSet = (co.welvivex.component.DataBarView) bindings[4];
        this.flSkill = (com.google.android.flexbox.FlexboxLayout) bindings[5];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag, so the root no longer matches the string bind requires.
        this.mboundView0.setTag(null);
        this.rvRoleAndExp = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swiperefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // The pending flag goes from all ones to 1 and a rebind is requested.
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
            // Checked under the lock the writers use; with one flag bit, any nonzero value means
            // pending.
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
     * Reports no change, since the 0 passed to super leaves no fields under observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: the constructor's invalidateAll leaves 1; this pass copies 1 and stores 0, and
        // nothing else follows because no view depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentRoleAndSkillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoleAndSkillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating, into root when attachToRoot is true, and returns the
        // binding typed as this class.
        return DataBindingUtil.<FragmentRoleAndSkillBinding>inflate(inflater, co.welvivex.R.layout.fragment_role_and_skill, root, attachToRoot, bindingComponent);
    }
    public static FragmentRoleAndSkillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoleAndSkillBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the root's layout_ attributes yield no LayoutParams; the view reaches the
        // constructor through bind's tag check.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_role_and_skill, null, false), bindingComponent);
    }
    public static FragmentRoleAndSkillBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRoleAndSkillBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view tagged otherwise, e.g. the root of another layout or one this class already
        // bound, causes a RuntimeException carrying that tag.
        if (!"layout/fragment_role_and_skill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRoleAndSkillBinding(bindingComponent, view);
    }
}
