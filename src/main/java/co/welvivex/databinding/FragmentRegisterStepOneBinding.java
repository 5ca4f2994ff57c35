/*
 * Gives a fragment typed references to the views of the first registration-step layout: name,
 * email, password, location, phone, title and subtitle inputs, a yes/no radio group, two register
 * buttons and a few labels. The static block builds a table from view id to array slot. The
 * constructor hands that table to mapBindings, which walks the inflated tree once and returns an
 * array whose slots are cast into the public fields. No layout variables or observed fields exist,
 * so the dirty flag only records whether a rebind was requested, and executeBindings just clears
 * it. Callers get instances through the inflate or bind factories.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.welvivex.R;

public class FragmentRegisterStepOneBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is taken by the root, so
     * numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnRegister;
    public final FrameLayout btnRegisterFacebook;
    public final EditText etEmail;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etLocation;
    public final EditText etPassword;
    public final EditText etPhone;
    public final EditText etSubtitle;
    public final EditText etTitle;
    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;
    public final RadioGroup radioGroupCurrentPosition;
    public final RadioButton rbNo;
    public final RadioButton rbYes;
    public final CoordinatorLayout rootView;
    public final NestedScrollView scrollView;
    public final TextView tvOr;
    public final TextView tvPolicy;
    public final TextView tvTerms;
    public final View view;
    public final PercentRelativeLayout viewOr;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot here must match the index read back in the constructor, e.g. etEmail is stored
        // at 8 and read as bindings[8].
        sparseIntArray.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.btnRegisterFacebook, 3);
        sViewsWithIds.put(R.id.view_or, 4);
        sViewsWithIds.put(R.id.tv_or, 5);
        sViewsWithIds.put(R.id.etFirstName, 6);
        sViewsWithIds.put(R.id.etLastName, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.etPassword, 9);
        sViewsWithIds.put(R.id.etLocation, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.radioGroupCurrentPosition, 12);
        sViewsWithIds.put(R.id.rbYes, 13);
        sViewsWithIds.put(R.id.rbNo, 14);
        sViewsWithIds.put(R.id.etTitle, 15);
        sViewsWithIds.put(R.id.etSubtitle, 16);
        sViewsWithIds.put(R.id.btnRegister, 17);
        sViewsWithIds.put(R.id.tvPolicy, 18);
        sViewsWithIds.put(R.id.tvTerms, 19);
    }

    public FragmentRegisterStepOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 is the slot count: the root at 0 plus the 19 ids above. If a view's runtime type
        // differs from its field type, the casts below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[17];
        this.btnRegisterFacebook = (FrameLayout) bindings[3];
        this.etEmail = (EditText) bindings[8];
        this.etFirstName = (EditText) bindings[6];
        this.etLastName = (EditText) bindings[7];
        this.etLocation = (EditText) bindings[10];
        this.etPassword = (EditText) bindings[9];
        this.etPhone = (EditText) bindings[11];
        this.etSubtitle = (EditText) bindings[16];
        this.etTitle = (EditText) bindings[15];
        this.radioGroupCurrentPosition = (RadioGroup) bindings[12];
        this.rbNo = (RadioButton) bindings[14];
        this.rbYes = (RadioButton) bindings[13];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag, the same tag bind checked, before setRootTag links this
        // binding to the root view.
        this.rootView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.tvOr = (TextView) bindings[5];
        this.tvPolicy = (TextView) bindings[18];
        this.tvTerms = (TextView) bindings[19];
        this.view = (View) bindings[2];
        this.viewOr = (PercentRelativeLayout) bindings[4];
        setRootTag(root);
        // Marks the binding dirty so a first rebind pass is scheduled right after construction.
        invalidateAll();
    }

    /**
     * The lock guards the flag against concurrent readers; requestRebind is called outside it to
     * schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No layout variables are declared, so every variable id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing observable is bound, so a field change never marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag under the lock, because no binding expressions need applying to
     * views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentRegisterStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates this binding for its root; with attachToRoot
     * false, the parent only supplies layout params.
     */
    public static FragmentRegisterStepOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegisterStepOneBinding>inflate(inflater, R.layout.fragment_register_step_one, root, attachToRoot, bindingComponent);
    }

    public static FragmentRegisterStepOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then validates the root through bind.
     */
    public static FragmentRegisterStepOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register_step_one, null, false), bindingComponent);
    }

    public static FragmentRegisterStepOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals this layout's tag string. A view from another layout,
     * or one with a null tag, makes this throw RuntimeException showing the tag it found.
     */
    public static FragmentRegisterStepOneBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_register_step_one_0".equals(view.getTag())) {
            return new FragmentRegisterStepOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
