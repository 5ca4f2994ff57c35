/*
 * Gives a fragment typed references to the views of the second registration-step layout: a
 * position spinner and list, buttons that raise or lower a work-experience count with a label
 * showing it, a dot row, and a save button. A static id-to-slot table feeds mapBindings in the
 * constructor, which returns one array that is cast into the public fields. With no variables or
 * observed fields, binding work is limited to tracking and clearing a single dirty flag. The
 * inflate and bind factories create instances and check the root's layout tag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import co.welvivex.R;

public class FragmentRegisterStepTwoBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot index; slot 0 is the root, so ids start at 1 and must line up with the
     * constructor's casts.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnDecrease;
    public final Button btnIncrease;
    public final Button btnSave;
    public final LinearLayout llDot;
    /**
     * Any nonzero value marks a pending rebind; invalidateAll stores 1 and executeBindings stores
     * 0.
     */
    private long mDirtyFlags = -1L;
    public final CoordinatorLayout rootView;
    public final RecyclerView rvPostion;
    public final NestedScrollView scrollView;
    public final Spinner spinnerPosition;
    public final TextView tvQuestion;
    public final TextView tvYearWorkExperience;
    public final View view2;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llDot, 2);
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.spinnerPosition, 4);
        sViewsWithIds.put(R.id.tvQuestion, 5);
        sViewsWithIds.put(R.id.btnDecrease, 6);
        sViewsWithIds.put(R.id.tvYearWorkExperience, 7);
        sViewsWithIds.put(R.id.btnIncrease, 8);
        sViewsWithIds.put(R.id.rvPostion, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
    }

    public FragmentRegisterStepTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0 plus the ten ids mapped above. A view whose type differs from
        // its field type makes the matching cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnDecrease = (Button) bindings[6];
        this.btnIncrease = (Button) bindings[8];
        this.btnSave = (Button) bindings[10];
        this.llDot = (LinearLayout) bindings[2];
        this.rootView = (CoordinatorLayout) bindings[0];
        // Drops the layout tag that bind validated so the root can be linked to this binding by
        // setRootTag.
        this.rootView.setTag(null);
        this.rvPostion = (RecyclerView) bindings[9];
        this.scrollView = (NestedScrollView) bindings[1];
        this.spinnerPosition = (Spinner) bindings[4];
        this.tvQuestion = (TextView) bindings[5];
        this.tvYearWorkExperience = (TextView) bindings[7];
        this.view2 = (View) bindings[3];
        setRootTag(root);
        // Starts the binding dirty so one rebind pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind outside it to schedule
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
     * The layout declares no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0 and applies nothing, since no view properties are bound to expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentRegisterStepTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates fragment_register_step_two and creates this binding for its root.
     */
    public static FragmentRegisterStepTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegisterStepTwoBinding>inflate(inflater, R.layout.fragment_register_step_two, root, attachToRoot, bindingComponent);
    }

    public static FragmentRegisterStepTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, then runs the tag check in bind.
     */
    public static FragmentRegisterStepTwoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_register_step_two, null, false), bindingComponent);
    }

    public static FragmentRegisterStepTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root from another layout, or one with a null tag, fails the equals check and makes this
     * throw RuntimeException showing the tag found.
     */
    public static FragmentRegisterStepTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_register_step_two_0".equals(view.getTag())) {
            return new FragmentRegisterStepTwoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
