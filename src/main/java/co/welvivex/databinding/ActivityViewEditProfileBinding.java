/*
 * Gives typed access to the views of the activity_view_edit_profile layout and keeps a dirty flag
 * for the data-binding framework. The static tables tell mapBindings where each view goes in the
 * bindings array: slot 0 holds the root, slot 1 the included toolbar's binding, and slots 2–16 the
 * views with ids. The constructor casts those slots into fields, registers the toolbar as a child,
 * then calls invalidateAll to mark itself dirty and request a rebind. executeBindings later clears
 * the flags and runs the toolbar's bindings, and those of the loading stub once it has been
 * inflated. A change reported by the toolbar for field 0 sets bit 0x1, so hasPendingBindings is
 * true until that pass runs.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityViewEditProfileBinding extends android.databinding.ViewDataBinding  {

    /**
     * Sized for all 17 slots; only slot 0 (the root) contains an include.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root holds one layout included with the tag "toolbar"; its binding is placed in slot
        // 1 and is read back as bindings[1] in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] { co.welvivex.R.layout.toolbar});
        // Each id's slot must match the index the constructor casts from, e.g. etPhone is put in
        // slot 7 and read as bindings[7]; changing one side alone breaks the cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.etFirstName, 2);
        sViewsWithIds.put(co.welvivex.R.id.etLastName, 3);
        sViewsWithIds.put(co.welvivex.R.id.flBirthDay, 4);
        sViewsWithIds.put(co.welvivex.R.id.tvBirthDay, 5);
        sViewsWithIds.put(co.welvivex.R.id.etCity, 6);
        sViewsWithIds.put(co.welvivex.R.id.etPhone, 7);
        sViewsWithIds.put(co.welvivex.R.id.etWebSite, 8);
        sViewsWithIds.put(co.welvivex.R.id.etHeadLine, 9);
        sViewsWithIds.put(co.welvivex.R.id.etLinkedin, 10);
        sViewsWithIds.put(co.welvivex.R.id.etTwitter, 11);
        sViewsWithIds.put(co.welvivex.R.id.etGoogle, 12);
        sViewsWithIds.put(co.welvivex.R.id.etFacebook, 13);
        sViewsWithIds.put(co.welvivex.R.id.etGithub, 14);
        sViewsWithIds.put(co.welvivex.R.id.etSkype, 15);
        sViewsWithIds.put(co.welvivex.R.id.stubLoading, 16);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final co.welvivex.databinding.ToolbarBinding appbar;
    public final android.widget.EditText etCity;
    public final android.widget.EditText etFacebook;
    public final android.widget.EditText etFirstName;
    public final android.widget.EditText etGithub;
    public final android.widget.EditText etGoogle;
    public final android.widget.EditText etHeadLine;
    public final android.widget.EditText etLastName;
    public final android.widget.EditText etLinkedin;
    public final android.widget.EditText etPhone;
    public final android.widget.EditText etSkype;
    public final android.widget.EditText etTwitter;
    public final android.widget.EditText etWebSite;
    public final android.widget.FrameLayout flBirthDay;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.databinding.ViewStubProxy stubLoading;
    public final android.widget.TextView tvBirthDay;

    public ActivityViewEditProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as localFieldId 0,
        // the toolbar.
        super(bindingComponent, root, 1);
        // 17 must equal the slot count: root, toolbar and the 15 id views in slots 2–16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appbar = (co.welvivex.databinding.ToolbarBinding) bindings[1];
        // Links the toolbar to this binding so that rebinding here also reaches it.
        setContainedBinding(this.appbar);
        this.etCity = (android.widget.EditText) bindings[6];
        this.etFacebook = (android.widget.EditText) bindings[13];
        this.etFirstName = (android.widget.EditText) bindings[2];
        this.etGithub = (android.widget.EditText) bindings[14];
        this.etGoogle = (android.widget.EditText) bindings[12];
        this.etHeadLine = (android.widget.EditText) bindings[9];
        this.etLastName = (android.widget.EditText) bindings[3];
        this.etLinkedin = (android.widget.EditText) bindings[10];
        this.etPhone = (android.widget.EditText) bindings[7];
        this.etSkype = (android.widget.EditText) bindings[15];
        this.etTwitter = (android.widget.EditText) bindings[11];
        this.etWebSite = (android.widget.EditText) bindings[8];
        this.flBirthDay = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag here so that setRootTag below can record this binding on the root.
        this.mboundView0.setTag(null);
        // The ViewStub is wrapped so that its layout can be inflated later; until then getBinding
        // returns null, which executeBindings checks.
        this.stubLoading = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[16]);
        this.stubLoading.setContainingBinding(this);
        this.tvBirthDay = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks the new binding dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class; plain assignment also
                // replaces any pending 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so it rebinds along with this binding.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value held before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar also counts as pending here.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id falls through to false.
                return onChangeAppbar((co.welvivex.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(co.welvivex.databinding.ToolbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            // Only field 0 marks this binding dirty with bit 0x1 and returns true; other ids
            // return false and change nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock used by the setters, so a change arriving
        // during the pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run on every pass, whatever the flags hold.
        executeBindingsOn(appbar);
        if ((stubLoading.getBinding()) != null) {
            executeBindingsOn(stubLoading.getBinding());
        }
    }

	public static ActivityViewEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Overloads without a component pass DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static ActivityViewEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityViewEditProfileBinding>inflate(inflater, co.welvivex.R.layout.activity_view_edit_profile, root, attachToRoot, bindingComponent);
    }
	public static ActivityViewEditProfileBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static ActivityViewEditProfileBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check applies.
        return bind(inflater.inflate(co.welvivex.R.layout.activity_view_edit_profile, null, false), bindingComponent);
    }
	public static ActivityViewEditProfileBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static ActivityViewEditProfileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag naming this layout; any other tag, or none, throws a
        // RuntimeException.
        if (!"layout/activity_view_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewEditProfileBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
