/*
 * Gives a fragment typed references to the views of the skill-set layout: an add-skill button, a
 * drag-to-reorder list, a rank header, a dot row and a save button, inside a scroll view. A static
 * id-to-slot table drives mapBindings in the constructor, and the resulting array is cast into the
 * public fields. No variables or observed fields are bound, so only a dirty flag is set and
 * cleared. The inflate and bind factories create instances and reject roots that lack this
 * layout's tag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.welvivex.R;

import com.woxthebox.draglistview.DragListView;

public class FragmentSkillSetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot; slot 0 is the root, so ids run 1 to 7 and match the casts in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnAddSkill;
    public final Button btnSave;
    public final DragListView dragListView;
    public final LinearLayout llDot;
    /**
     * Nonzero while a rebind is pending; invalidateAll writes 1 and executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;
    public final CoordinatorLayout rootView;
    public final NestedScrollView scrollView;
    public final TextView tvHeaderRank;
    public final View view3;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llDot, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.btnAddSkill, 4);
        sViewsWithIds.put(R.id.tvHeaderRank, 5);
        sViewsWithIds.put(R.id.dragListView, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
    }

    public FragmentSkillSetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven mapped ids. dragListView must inflate as DragListView
        // or its cast throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAddSkill = (Button) bindings[4];
        this.btnSave = (Button) bindings[7];
        this.dragListView = (DragListView) bindings[6];
        this.llDot = (LinearLayout) bindings[2];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Clears the root tag that bind matched, then setRootTag links this binding to the root
        // view.
        this.rootView.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.tvHeaderRank = (TextView) bindings[5];
        this.view3 = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the flag under the lock and calls requestRebind outside it to schedule
     * executeBindings.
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
     * With no layout variables, every variable id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields are registered, so changes never mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Just clears the pending flag; there are no bound expressions to apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentSkillSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSkillSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSkillSetBinding>inflate(inflater, R.layout.fragment_skill_set, root, attachToRoot, bindingComponent);
    }

    public static FragmentSkillSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_skill_set detached with no parent, then runs the tag check in bind.
     */
    public static FragmentSkillSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_skill_set, null, false), bindingComponent);
    }

    public static FragmentSkillSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any other tag, null included, fails the equals check and makes this throw RuntimeException
     * showing the tag found.
     */
    public static FragmentSkillSetBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_skill_set_0".equals(view.getTag())) {
            return new FragmentSkillSetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
