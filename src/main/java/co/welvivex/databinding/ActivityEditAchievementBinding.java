/*
 * Binds the edit-achievement screen layout to typed view fields, with the toolbar layout nested as
 * its own binding. The constructor runs mapBindings over the root view and casts each filled slot
 * to its field. Only the toolbar binding is observed. When it changes, onChangeAppbar sets a dirty
 * bit and a rebind is requested, and executeBindings clears the flags and forwards the work to the
 * toolbar. The static inflate and bind methods are the entry points, and all of them end in the
 * constructor.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityEditAchievementBinding extends ViewDataBinding {

    /**
     * There are nine binding slots. Slot 0 is the root, slot 1 holds the included toolbar, and
     * slots 2 to 8 hold the views with ids below. The count must match the 9 passed to
     * mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Attaches the layout named toolbar under the root (slot 0) and stores its binding in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {co.welvivex.R.layout.toolbar});
        // Maps each view id to its slot so mapBindings can place the view it finds. For example,
        // R.id.etTitle lands at index 4, which the constructor reads back as etTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.scrollView, 2);
        sViewsWithIds.put(co.welvivex.R.id.etName, 3);
        sViewsWithIds.put(co.welvivex.R.id.etTitle, 4);
        sViewsWithIds.put(co.welvivex.R.id.flDate, 5);
        sViewsWithIds.put(co.welvivex.R.id.tvYear, 6);
        sViewsWithIds.put(co.welvivex.R.id.etDescription, 7);
        sViewsWithIds.put(co.welvivex.R.id.btnDelete, 8);
    }
    // views
    public final android.widget.Button btnDelete;
    public final android.widget.EditText etDescription;
    public final android.widget.EditText etName;
    public final android.widget.EditText etTitle;
    public final android.widget.FrameLayout flDate;
    /**
     * The included toolbar's binding, observed as local field 0, so its changes reach
     * onFieldChange.
     */
    public final ToolbarBinding appbar;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvYear;

    public ActivityEditAchievementBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the toolbar binding is the only one.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appbar = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child so it follows this binding's lifecycle.
        setContainedBinding(this.appbar);
        this.btnDelete = (android.widget.Button) bindings[8];
        this.etDescription = (android.widget.EditText) bindings[7];
        this.etName = (android.widget.EditText) bindings[3];
        this.etTitle = (android.widget.EditText) bindings[4];
        this.flDate = (android.widget.FrameLayout) bindings[5];
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout marker string that bind checked. setRootTag then ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[2];
        this.tvYear = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 means the toolbar changed and bit 0x2 means full invalidation. The field starts at
     * -1 with all bits set, and the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        // The lock keeps flag writes from change callbacks and the read-and-clear in
        // executeBindings from interleaving.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because executeBindings only runs what the toolbar
        // itself has pending.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(ToolbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the toolbar sets bit 0x1 and returns true, which requests a rebind;
            // for example, flags 0x2 become 0x3. Any other field id is ignored.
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
        // Snapshot and reset happen under one lock, so a change flagged concurrently lands in this
        // pass or the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view here takes a bound value, so the only work is running the toolbar binding's
        // pending bindings.
        executeBindingsOn(appbar);
    }
    public static ActivityEditAchievementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditAchievementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditAchievementBinding)DataBindingUtil.<ActivityEditAchievementBinding>inflate(inflater, co.welvivex.R.layout.activity_edit_achievement, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditAchievementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditAchievementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the marker and binds.
        return bind(inflater.inflate(co.welvivex.R.layout.activity_edit_achievement, null, false), bindingComponent);
    }
    public static ActivityEditAchievementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditAchievementBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact marker tag, including a null tag, is rejected with a
        // RuntimeException that shows the actual tag.
        if (!"layout/activity_edit_achievement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditAchievementBinding(bindingComponent, view);
    }
}
