/*
 * Holds the TabLayout and ViewPager of fragment_user_dash_board in public fields, keeping the
 * LinearLayout root private. Every static factory reaches the constructor. There mapBindings fills
 * a three-slot array, each slot is cast to its field, and the root loses its layout tag and gets
 * the binding registered on it. The binding has no variables, so after construction its only work
 * is clearing the pending flag in executeBindings.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_user_dash_board: the tabs and the pager of offer lists.
 */
public class FragmentUserDashBoardBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.tabLayout, 1);
        sViewsWithIds.put(co.welvivex.R.id.viewPagerDashboard, 2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPagerDashboard;

    public FragmentUserDashBoardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root 0, tabLayout 1, viewPagerDashboard 2; a new id needs a new slot number and
        // a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag bind checks for is removed here, so a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPagerDashboard = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Leaves hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value, even the all-ones initial one, collapses to the single bit 1.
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

    /**
     * Always false, since no observable fields are registered with super.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset share the lock with invalidateAll, so a request arriving after the copy
        // leaves the flags at 1 for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentUserDashBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserDashBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUserDashBoardBinding>inflate(inflater, co.welvivex.R.layout.fragment_user_dash_board, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserDashBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserDashBoardBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent leaves the root without LayoutParams from its layout_ attributes; bind
        // then verifies the tag.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_user_dash_board, null, false), bindingComponent);
    }
    public static FragmentUserDashBoardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserDashBoardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not carrying this layout's root tag, e.g. one already bound, with a
        // RuntimeException showing the tag.
        if (!"layout/fragment_user_dash_board_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserDashBoardBinding(bindingComponent, view);
    }
}
