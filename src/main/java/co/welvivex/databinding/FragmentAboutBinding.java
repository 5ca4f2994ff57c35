/*
 * Gives code direct references to a version TextView and three FrameLayout rows of fragment_about,
 * while the LinearLayout root stays private and is reached through getRoot(). Each inflate and
 * bind overload ends in the constructor, which maps the tree into a five-slot array and casts
 * slots 1 to 4 into the public fields. No data flows through the binding: setVariable declines
 * every variable, and executeBindings only resets the pending flag set by invalidateAll.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_about: the version text and the three clickable rows.
 */
public class FragmentAboutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids below take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.textVersion, 1);
        sViewsWithIds.put(co.welvivex.R.id.flFaq, 2);
        sViewsWithIds.put(co.welvivex.R.id.flTos, 3);
        sViewsWithIds.put(co.welvivex.R.id.flPolicy, 4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.FrameLayout flFaq;
    public final android.widget.FrameLayout flPolicy;
    public final android.widget.FrameLayout flTos;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView textVersion;

    public FragmentAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super registers no observable fields, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        // 5 is the highest slot, 4, plus one; the casts below throw ClassCastException if a view
        // in the layout changes class.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flFaq = (android.widget.FrameLayout) bindings[2];
        this.flPolicy = (android.widget.FrameLayout) bindings[4];
        this.flTos = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the "layout/fragment_about_0" tag makes any second bind on this root throw.
        this.mboundView0.setTag(null);
        this.textVersion = (android.widget.TextView) bindings[1];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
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
        // Reads the flags under the object's lock, matching the writers in invalidateAll and
        // executeBindings.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Example: after the constructor the flags are 1; this copy leaves 0, so
            // hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAboutBinding>inflate(inflater, co.welvivex.R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Bypasses DataBindingUtil: it inflates without a parent, then verifies the root tag in
        // bind.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_about, null, false), bindingComponent);
    }
    public static FragmentAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // This is the exact string the layout's root must carry; anything else, such as a root
        // from another layout, throws.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutBinding(bindingComponent, view);
    }
}
