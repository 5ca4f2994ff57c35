/*
 * Gives typed access to the 21 views of the fragment_overview_profile layout: a SwipeRefreshLayout
 * root in slot 0 and 20 views with ids in slots 1–20, among them a DataBarView, icon and social
 * ImageViews, and TextViews for the profile details. The layout declares no variables, includes or
 * observed fields, so data binding keeps only one dirty bit. The constructor fills the fields from
 * mapBindings and then calls invalidateAll, which sets bit 0x1 and requests a rebind;
 * executeBindings only resets the flags, after which hasPendingBindings is false. The static
 * inflate and bind methods create instances, and bind checks the root's tag first.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentOverviewProfileBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Each id's slot must equal the constructor's index, e.g. tvEmail goes in slot 8 and is
        // read as bindings[8]; editing one side alone makes the casts wrong.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.dvPersonal, 1);
        sViewsWithIds.put(co.welvivex.R.id.iconDob, 2);
        sViewsWithIds.put(co.welvivex.R.id.tvDob, 3);
        sViewsWithIds.put(co.welvivex.R.id.iconPhone, 4);
        sViewsWithIds.put(co.welvivex.R.id.tvPhone, 5);
        sViewsWithIds.put(co.welvivex.R.id.iconEmail, 6);
        sViewsWithIds.put(co.welvivex.R.id.textView4, 7);
        sViewsWithIds.put(co.welvivex.R.id.tvEmail, 8);
        sViewsWithIds.put(co.welvivex.R.id.iconWebsite, 9);
        sViewsWithIds.put(co.welvivex.R.id.textView2, 10);
        sViewsWithIds.put(co.welvivex.R.id.tvWebsite, 11);
        sViewsWithIds.put(co.welvivex.R.id.llSocial, 12);
        sViewsWithIds.put(co.welvivex.R.id.ivSocialFacebook, 13);
        sViewsWithIds.put(co.welvivex.R.id.ivSocialLinkin, 14);
        sViewsWithIds.put(co.welvivex.R.id.ivSocialTwitter, 15);
        sViewsWithIds.put(co.welvivex.R.id.ivSocialGoogle, 16);
        sViewsWithIds.put(co.welvivex.R.id.ivSocialGithub, 17);
        sViewsWithIds.put(co.welvivex.R.id.ivSocialSkype, 18);
        sViewsWithIds.put(co.welvivex.R.id.dividerBottom, 19);
        sViewsWithIds.put(co.welvivex.R.id.tvOverview, 20);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.view.View dividerBottom;
    /**
     * Uses this program's DataBarView class from slot 1.
     */
    public final co.welvivex.component.DataBarView dvPersonal;
    public final android.widget.ImageView iconDob;
    public final android.widget.ImageView iconEmail;
    public final android.widget.ImageView iconPhone;
    public final android.widget.ImageView iconWebsite;
    public final android.widget.ImageView ivSocialFacebook;
    public final android.widget.ImageView ivSocialGithub;
    public final android.widget.ImageView ivSocialGoogle;
    public final android.widget.ImageView ivSocialLinkin;
    public final android.widget.ImageView ivSocialSkype;
    public final android.widget.ImageView ivSocialTwitter;
    public final android.widget.LinearLayout llSocial;
    /**
     * Holds the root, so it has no entry in the id table and comes from slot 0.
     */
    public final android.support.v4.widget.SwipeRefreshLayout swiperefresh;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView4;
    public final android.widget.TextView tvDob;
    public final android.widget.TextView tvEmail;
    public final android.widget.TextView tvOverview;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvWebsite;

    public FragmentOverviewProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        // 21 is the slot count: the root plus the 20 id views in slots 1–20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.dividerBottom = (android.view.View) bindings[19];
        this.dvPersonal = (co.welvivex.component.DataBarView) bindings[1];
        this.iconDob = (android.widget.ImageView) bindings[2];
        this.iconEmail = (android.widget.ImageView) bindings[6];
        this.iconPhone = (android.widget.ImageView) bindings[4];
        this.iconWebsite = (android.widget.ImageView) bindings[9];
        this.ivSocialFacebook = (android.widget.ImageView) bindings[13];
        this.ivSocialGithub = (android.widget.ImageView) bindings[17];
        this.ivSocialGoogle = (android.widget.ImageView) bindings[16];
        this.ivSocialLinkin = (android.widget.ImageView) bindings[14];
        this.ivSocialSkype = (android.widget.ImageView) bindings[18];
        this.ivSocialTwitter = (android.widget.ImageView) bindings[15];
        this.llSocial = (android.widget.LinearLayout) bindings[12];
        this.swiperefresh = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the root's tag so that setRootTag below can record this binding on the root.
        this.swiperefresh.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[10];
        this.textView4 = (android.widget.TextView) bindings[7];
        this.tvDob = (android.widget.TextView) bindings[3];
        this.tvEmail = (android.widget.TextView) bindings[8];
        this.tvOverview = (android.widget.TextView) bindings[20];
        this.tvPhone = (android.widget.TextView) bindings[5];
        this.tvWebsite = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Sets the dirty bit and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending until invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables in this layout, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There are no expressions to apply; a pass only resets the flags under the lock, which is
        // what makes hasPendingBindings report false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	public static FragmentOverviewProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Overloads without a component pass DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentOverviewProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOverviewProfileBinding>inflate(inflater, co.welvivex.R.layout.fragment_overview_profile, root, attachToRoot, bindingComponent);
    }
	public static FragmentOverviewProfileBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentOverviewProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check runs.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_overview_profile, null, false), bindingComponent);
    }
	public static FragmentOverviewProfileBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentOverviewProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag naming this layout; another tag, or none, throws a
        // RuntimeException before any field is set.
        if (!"layout/fragment_overview_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOverviewProfileBinding(bindingComponent, view);
    }
}
