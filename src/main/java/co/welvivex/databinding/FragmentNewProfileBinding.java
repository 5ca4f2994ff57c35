/*
 * Gives typed access to the ten views of the fragment_new_profile layout: the root
 * CoordinatorLayout in slot 0 and nine views with ids in slots 1–9. The layout has no variables,
 * includes or observed fields, so the binding keeps only one dirty bit. The constructor fills its
 * fields from mapBindings, and invalidateAll then sets bit 0x1 and requests a rebind;
 * executeBindings only resets the flags, after which hasPendingBindings reports false. The static
 * inflate and bind methods create instances, and bind refuses any root whose tag does not name
 * this layout.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentNewProfileBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slots must match the constructor's indexes, e.g. ivAvatar goes in slot 3 and is read as
        // bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.collapsingToolbarLayout, 1);
        sViewsWithIds.put(co.welvivex.R.id.rlProfile, 2);
        sViewsWithIds.put(co.welvivex.R.id.ivAvatar, 3);
        sViewsWithIds.put(co.welvivex.R.id.tvQuality, 4);
        sViewsWithIds.put(co.welvivex.R.id.tvName, 5);
        sViewsWithIds.put(co.welvivex.R.id.tvPosition, 6);
        sViewsWithIds.put(co.welvivex.R.id.tvLocation, 7);
        sViewsWithIds.put(co.welvivex.R.id.tabs, 8);
        sViewsWithIds.put(co.welvivex.R.id.vpProfile, 9);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final android.support.design.widget.CoordinatorLayout llRoot;
    public final android.widget.RelativeLayout rlProfile;
    public final android.support.design.widget.TabLayout tabs;
    public final android.widget.TextView tvLocation;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvPosition;
    public final android.widget.TextView tvQuality;
    public final android.support.v4.view.ViewPager vpProfile;

    public FragmentNewProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange returns false every time.
        super(bindingComponent, root, 0);
        // 10 is the slot count: the root plus the nine id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.collapsingToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.llRoot = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag so that setRootTag below can record this binding on the root.
        this.llRoot.setTag(null);
        this.rlProfile = (android.widget.RelativeLayout) bindings[2];
        this.tabs = (android.support.design.widget.TabLayout) bindings[8];
        this.tvLocation = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvPosition = (android.widget.TextView) bindings[6];
        this.tvQuality = (android.widget.TextView) bindings[4];
        this.vpProfile = (android.support.v4.view.ViewPager) bindings[9];
        setRootTag(root);
        // Sets the dirty bit and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before invalidateAll runs, the all-ones start value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There are no expressions to apply; resetting the flags under the lock is all a pass
        // does, and it is what clears hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	public static FragmentNewProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Overloads without a component pass DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentNewProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentNewProfileBinding>inflate(inflater, co.welvivex.R.layout.fragment_new_profile, root, attachToRoot, bindingComponent);
    }
	public static FragmentNewProfileBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentNewProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs bind's tag check.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_new_profile, null, false), bindingComponent);
    }
	public static FragmentNewProfileBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentNewProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, throws a RuntimeException.
        if (!"layout/fragment_new_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewProfileBinding(bindingComponent, view);
    }
}
