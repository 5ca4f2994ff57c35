/*
 * Binds the edit-education screen layout to typed view fields: text inputs, tappable degree and
 * year rows, a grade input, and a delete button, with the toolbar layout nested as its own
 * binding. The constructor fills a 15-slot array via mapBindings and casts each slot to its field.
 * Only the toolbar binding is observed. Its change sets a dirty bit, and executeBindings clears
 * the flags and runs the toolbar's pending bindings. Every static inflate and bind path ends in
 * the constructor after the root's marker tag is checked.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityEditEducationBinding extends ViewDataBinding {

    /**
     * Fifteen slots: 0 is the root, 1 is the included toolbar, and 2 to 14 are the views with ids.
     * The constructor passes the same 15 to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the layout named toolbar under the root (slot 0) and keeps its binding in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {co.welvivex.R.layout.toolbar});
        // View id to slot table used by mapBindings. For example, R.id.etGrade is stored at index
        // 12, and the constructor casts that entry to EditText for etGrade.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.scrollView, 2);
        sViewsWithIds.put(co.welvivex.R.id.etName, 3);
        sViewsWithIds.put(co.welvivex.R.id.etField, 4);
        sViewsWithIds.put(co.welvivex.R.id.flDegree, 5);
        sViewsWithIds.put(co.welvivex.R.id.tvDegree, 6);
        sViewsWithIds.put(co.welvivex.R.id.flStartYear, 7);
        sViewsWithIds.put(co.welvivex.R.id.tvStartYear, 8);
        sViewsWithIds.put(co.welvivex.R.id.flGraduated, 9);
        sViewsWithIds.put(co.welvivex.R.id.tvGraduatedYear, 10);
        sViewsWithIds.put(co.welvivex.R.id.flGpa, 11);
        sViewsWithIds.put(co.welvivex.R.id.etGrade, 12);
        sViewsWithIds.put(co.welvivex.R.id.etDescription, 13);
        sViewsWithIds.put(co.welvivex.R.id.btnDelete, 14);
    }
    // views
    public final android.widget.Button btnDelete;
    public final android.widget.EditText etDescription;
    public final android.widget.EditText etField;
    public final android.widget.EditText etGrade;
    public final android.widget.EditText etName;
    public final android.widget.FrameLayout flDegree;
    /**
     * Declared as a LinearLayout, so the cast of slot 11 must match the view type in the layout or
     * construction throws ClassCastException.
     */
    public final android.widget.LinearLayout flGpa;
    public final android.widget.FrameLayout flGraduated;
    public final android.widget.FrameLayout flStartYear;
    /**
     * The toolbar's binding, observed as local field 0.
     */
    public final ToolbarBinding appbar;
    public final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvDegree;
    public final android.widget.TextView tvGraduatedYear;
    public final android.widget.TextView tvStartYear;

    public ActivityEditEducationBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the toolbar binding, under id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.appbar = (ToolbarBinding) bindings[1];
        // Makes the toolbar binding a child, so it follows this binding's lifecycle.
        setContainedBinding(this.appbar);
        this.btnDelete = (android.widget.Button) bindings[14];
        this.etDescription = (android.widget.EditText) bindings[13];
        this.etField = (android.widget.EditText) bindings[4];
        this.etGrade = (android.widget.EditText) bindings[12];
        this.etName = (android.widget.EditText) bindings[3];
        this.flDegree = (android.widget.FrameLayout) bindings[5];
        this.flGpa = (android.widget.LinearLayout) bindings[11];
        this.flGraduated = (android.widget.FrameLayout) bindings[9];
        this.flStartYear = (android.widget.FrameLayout) bindings[7];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the layout marker that bind matched; setRootTag below then links this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.tvDegree = (android.widget.TextView) bindings[6];
        this.tvGraduatedYear = (android.widget.TextView) bindings[10];
        this.tvStartYear = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Dirty bits: 0x1 means the toolbar changed, 0x2 means everything is invalid. The initial -1
     * never survives construction, since invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits; 0x2 alone already means a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, since its own bindings only run through
        // executeBindingsOn.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set. For example, flags 0x3 after a toolbar change stay
            // pending until executeBindings resets them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with clean flags here, unapplied toolbar bindings still count as pending.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; no other id is handled.
                return onChangeAppbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(ToolbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1 and returns true to request a rebind; any other field id
            // changes nothing.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a concurrent change from being wiped
        // out unread.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own is set on views; the pass only drives the toolbar binding.
        executeBindingsOn(appbar);
    }
    public static ActivityEditEducationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditEducationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditEducationBinding)DataBindingUtil.<ActivityEditEducationBinding>inflate(inflater, co.welvivex.R.layout.activity_edit_education, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditEducationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditEducationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout parameters apply, then validates and
        // binds.
        return bind(inflater.inflate(co.welvivex.R.layout.activity_edit_education, null, false), bindingComponent);
    }
    public static ActivityEditEducationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditEducationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails the check and throws a RuntimeException naming the tag
        // found.
        if (!"layout/activity_edit_education_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditEducationBinding(bindingComponent, view);
    }
}
