/*
 * Binds fragment_select_country_onboarding to a single public RecyclerView field, rvCountry, with
 * the FrameLayout root private. The inflate and bind overloads all end in the constructor, which
 * takes a two-slot array from mapBindings and casts slot 1 to rvCountry and slot 0 to the root.
 * With no variables, the binding's rebind cycle only sets and clears a pending flag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_select_country_onboarding, a single country list.
 */
public class FragmentSelectCountryOnboardingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the id below takes slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.rvCountry, 1);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvCountry;

    public FragmentSelectCountryOnboardingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields are registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and rvCountry at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag makes a repeat bind on the same view throw.
        this.mboundView0.setTag(null);
        this.rvCountry = (android.support.v7.widget.RecyclerView) bindings[1];
        // Records this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings; hasPendingBindings stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: true right after construction (flags 1), false after executeBindings stores
            // 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock pairs this read-and-reset with invalidateAll's write, so no pending request
            // is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSelectCountryOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectCountryOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and binding happen inside DataBindingUtil; root and attachToRoot are passed on
        // unchanged.
        return DataBindingUtil.<FragmentSelectCountryOnboardingBinding>inflate(inflater, co.welvivex.R.layout.fragment_select_country_onboarding, root, attachToRoot, bindingComponent);
    }
    public static FragmentSelectCountryOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectCountryOnboardingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_select_country_onboarding, null, false), bindingComponent);
    }
    public static FragmentSelectCountryOnboardingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectCountryOnboardingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag this layout's root carries after inflation passes; any other, null
        // included, throws.
        if (!"layout/fragment_select_country_onboarding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectCountryOnboardingBinding(bindingComponent, view);
    }
}
