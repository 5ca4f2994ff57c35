/*
 * Binds the activity_view_company layout. The constructor resolves the root CoordinatorLayout and
 * 32 id'd views in one tree walk, and stores each one in a public final field for callers to fill
 * in. Those views cover a collapsing app bar, a button row, text sections, a gallery pager with an
 * indicator, contact rows and a social view. The layout declares no variables, includes or
 * observed fields, so the dirty-flag methods only track whether the initial pass has run. Callers
 * obtain instances through the static inflate overloads or bind, all of which end in the
 * constructor.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.welvivex.R;
import co.welvivex.component.SocialView;

import me.relex.circleindicator.CircleIndicator;

public class ActivityViewCompanyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 is the only flag used and means "rebind all". Starting at -1 leaves the binding
     * dirty until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each public field is filled from the slot that sViewsWithIds assigns to its id. The fields
     * are declared alphabetically, not in slot order.
     */
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final ImageView imgWebsite;
    public final CircleIndicator indicator;
    public final ImageView ivCover;
    public final ImageView ivCoverLogo;
    public final LinearLayout llAbout;
    public final LinearLayout llBenefit;
    public final LinearLayout llButton;
    public final LinearLayout llButtonApply;
    public final LinearLayout llButtonWebsite;
    public final LinearLayout llContact;
    public final LinearLayout llEmail;
    public final LinearLayout llGallery;
    public final LinearLayout llLocation;
    public final LinearLayout llPerksAndBenefit;
    public final LinearLayout llPhone;
    public final LinearLayout llSocial;
    public final LinearLayout llWhatWeDo;
    /**
     * The root view sits at slot 0 and stays private; its tag is cleared in the constructor.
     */
    private final CoordinatorLayout mboundView0;
    public final SocialView socialView;
    public final TextView textView;
    public final Toolbar toolbar;
    public final TextView tvAbout;
    public final TextView tvAddress;
    public final TextView tvApply;
    public final TextView tvEmail;
    public final TextView tvPhone;
    public final TextView tvProductDescription;
    public final TextView tvProductName;
    public final TextView tvShortAbout;
    public final TextView tvWebsite;
    public final ViewPager viewpagerGallery;

    static {
        // No included layouts, so null is handed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–5 cover the app bar: layout, collapsing toolbar, cover image, toolbar and cover
        // logo.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ivCoverLogo, 5);
        // Slots 6–11 cover the button row, each button a container holding an icon or text.
        sViewsWithIds.put(R.id.llButton, 6);
        sViewsWithIds.put(R.id.llButtonWebsite, 7);
        sViewsWithIds.put(R.id.imgWebsite, 8);
        sViewsWithIds.put(R.id.tvWebsite, 9);
        sViewsWithIds.put(R.id.llButtonApply, 10);
        sViewsWithIds.put(R.id.tvApply, 11);
        // Slots 12–20 are the text sections, with each LinearLayout numbered just before the views
        // it contains.
        sViewsWithIds.put(R.id.tvShortAbout, 12);
        sViewsWithIds.put(R.id.llWhatWeDo, 13);
        sViewsWithIds.put(R.id.tvProductName, 14);
        sViewsWithIds.put(R.id.tvProductDescription, 15);
        sViewsWithIds.put(R.id.llAbout, 16);
        sViewsWithIds.put(R.id.tvAbout, 17);
        sViewsWithIds.put(R.id.llPerksAndBenefit, 18);
        sViewsWithIds.put(R.id.textView, 19);
        sViewsWithIds.put(R.id.llBenefit, 20);
        // Slots 21–23 are the gallery container, its pager and its page indicator.
        sViewsWithIds.put(R.id.llGallery, 21);
        sViewsWithIds.put(R.id.viewpagerGallery, 22);
        sViewsWithIds.put(R.id.indicator, 23);
        // Slots 24–32 are the contact rows for phone, email and address, followed by the social
        // section.
        sViewsWithIds.put(R.id.llContact, 24);
        sViewsWithIds.put(R.id.llPhone, 25);
        sViewsWithIds.put(R.id.tvPhone, 26);
        sViewsWithIds.put(R.id.llEmail, 27);
        sViewsWithIds.put(R.id.tvEmail, 28);
        sViewsWithIds.put(R.id.llLocation, 29);
        sViewsWithIds.put(R.id.tvAddress, 30);
        sViewsWithIds.put(R.id.llSocial, 31);
        sViewsWithIds.put(R.id.socialView, 32);
    }

    public ActivityViewCompanyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, matching onFieldChange returning false for every call.
        super(bindingComponent, root, 0);
        // Requests 33 slots: the root plus the 32 mapped ids. Adding an id'd view means updating
        // this count, the map and a field assignment together; otherwise a cast reads a wrong slot
        // or goes out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        // Each cast assumes the view at that slot has that type, so a type change in the layout
        // surfaces here as a ClassCastException.
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.imgWebsite = (ImageView) bindings[8];
        this.indicator = (CircleIndicator) bindings[23];
        this.ivCover = (ImageView) bindings[3];
        this.ivCoverLogo = (ImageView) bindings[5];
        this.llAbout = (LinearLayout) bindings[16];
        this.llBenefit = (LinearLayout) bindings[20];
        this.llButton = (LinearLayout) bindings[6];
        this.llButtonApply = (LinearLayout) bindings[10];
        this.llButtonWebsite = (LinearLayout) bindings[7];
        this.llContact = (LinearLayout) bindings[24];
        this.llEmail = (LinearLayout) bindings[27];
        this.llGallery = (LinearLayout) bindings[21];
        this.llLocation = (LinearLayout) bindings[29];
        this.llPerksAndBenefit = (LinearLayout) bindings[18];
        this.llPhone = (LinearLayout) bindings[25];
        this.llSocial = (LinearLayout) bindings[31];
        this.llWhatWeDo = (LinearLayout) bindings[13];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.socialView = (SocialView) bindings[32];
        this.textView = (TextView) bindings[19];
        this.toolbar = (Toolbar) bindings[4];
        this.tvAbout = (TextView) bindings[17];
        this.tvAddress = (TextView) bindings[30];
        this.tvApply = (TextView) bindings[11];
        this.tvEmail = (TextView) bindings[28];
        this.tvPhone = (TextView) bindings[26];
        this.tvProductDescription = (TextView) bindings[15];
        this.tvProductName = (TextView) bindings[14];
        this.tvShortAbout = (TextView) bindings[12];
        this.tvWebsite = (TextView) bindings[9];
        this.viewpagerGallery = (ViewPager) bindings[22];
        setRootTag(root);
        // Sets the flag and schedules a first pass, even though the pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same monitor that executeBindings holds while resetting the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No child bindings exist, so only this object's flag is checked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flag is all the pass does, since no expressions are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityViewCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and builds this binding through
        // the default or given component.
        return DataBindingUtil.<ActivityViewCompanyBinding>inflate(inflater, R.layout.activity_view_company, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityViewCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewCompanyBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so bind receives a detached root to validate.
        return bind(inflater.inflate(R.layout.activity_view_company, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityViewCompanyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewCompanyBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // The equals call is made on the literal, so a null tag fails the check and throws like
        // any other mismatch.
        if (!"layout/activity_view_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewCompanyBinding(bindingComponent, view);
    }
}
