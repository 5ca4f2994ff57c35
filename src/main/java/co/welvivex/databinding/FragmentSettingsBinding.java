/*
 * Gives a settings fragment typed references to its rows (change email, change password, language,
 * currency, newsletter switch, about, logout) and to an included toolbar held as its own
 * ToolbarBinding. The static block records the include and an id-to-slot table; the constructor
 * uses both in mapBindings and registers the toolbar binding as a child. Dirty state spans parent
 * and child: invalidateAll and hasPendingBindings also reach the toolbar, a toolbar change sets a
 * bit in this binding's flags, and executeBindings forwards execution to the toolbar. Inflate and
 * bind factories create instances after checking the root's layout tag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import co.welvivex.R;

public class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * Describes the one include: the view tagged "toolbar" under the root becomes a ToolbarBinding
     * in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included toolbar, also watched as local field 0.
     */
    public final ToolbarBinding appbar;
    public final FrameLayout flAbout;
    public final FrameLayout flChangeEmail;
    public final FrameLayout flChangePassword;
    public final FrameLayout flCurency;
    public final FrameLayout flEmailNewletter;
    public final FrameLayout flLanguage;
    public final FrameLayout flLogout;
    /**
     * Bit value 1 records a change reported by the toolbar; bit value 2 records a full invalidate.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private, unlike the root field in the other bindings, so callers reach the root only through
     * the binding's own accessors.
     */
    private final CoordinatorLayout rootView;
    public final Switch swEmail;
    public final TextView textView3;
    public final TextView tvCurrencyCode;
    public final TextView tvLanguage;

    static {
        // 13 slots: the root at 0, the toolbar include at 1, and the eleven ids at 2 through 12.
        IncludedLayouts includedLayouts = new IncludedLayouts(13);
        sIncludes = includedLayouts;
        // Arguments: root slot 0 holds the include, tag "toolbar" maps to slot 1, and
        // R.layout.toolbar is the layout used to bind it.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flChangeEmail, 2);
        sViewsWithIds.put(R.id.flChangePassword, 3);
        sViewsWithIds.put(R.id.flLogout, 4);
        sViewsWithIds.put(R.id.flLanguage, 5);
        sViewsWithIds.put(R.id.tvLanguage, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.flCurency, 8);
        sViewsWithIds.put(R.id.tvCurrencyCode, 9);
        sViewsWithIds.put(R.id.flEmailNewletter, 10);
        sViewsWithIds.put(R.id.swEmail, 11);
        sViewsWithIds.put(R.id.flAbout, 12);
    }

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of local fields watched for changes; here that field is the appbar
        // binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child, so this binding can drive its rebinds and receive its
        // change reports.
        setContainedBinding(this.appbar);
        this.flAbout = (FrameLayout) bindings[12];
        this.flChangeEmail = (FrameLayout) bindings[2];
        this.flChangePassword = (FrameLayout) bindings[3];
        this.flCurency = (FrameLayout) bindings[8];
        this.flEmailNewletter = (FrameLayout) bindings[10];
        this.flLanguage = (FrameLayout) bindings[5];
        this.flLogout = (FrameLayout) bindings[4];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Removes the layout tag that bind verified so setRootTag can link the root to this
        // binding.
        this.rootView.setTag(null);
        this.swEmail = (Switch) bindings[11];
        this.textView3 = (TextView) bindings[7];
        this.tvCurrencyCode = (TextView) bindings[9];
        this.tvLanguage = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 2 and invalidates the toolbar too, so both are rebound on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.appbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or the toolbar has pending
     * work; the lock is released before asking the toolbar.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the appbar; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 from the toolbar marks this binding dirty, by setting bit value 1, and
     * returns true; other ids return false.
     */
    private boolean onChangeAppbar(ToolbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears the flags, then executes the toolbar's pending bindings, since this layout binds
     * nothing itself.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.appbar);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    public static FragmentSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root carrying this layout's tag string is bound; any other tag, including null,
     * throws RuntimeException showing the tag found.
     */
    public static FragmentSettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_settings_0".equals(view.getTag())) {
            return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
