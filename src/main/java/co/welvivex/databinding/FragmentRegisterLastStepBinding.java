/*
 * Gives typed access to the nine views of the fragment_register_last_step layout: a
 * CoordinatorLayout root in slot 0, kept private, and eight views with ids in slots 1–8, including
 * a radio group with three buttons, a salary row and a save button. There are no variables,
 * includes or observed fields, so the binding keeps one dirty bit. The constructor casts the
 * mapped views into fields, then invalidateAll sets bit 0x1 and requests a rebind; executeBindings
 * only resets the flags. The static inflate and bind methods build instances, and bind rejects a
 * root whose tag does not name this layout.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentRegisterLastStepBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slots must match the constructor's indexes, e.g. rbOpen goes in slot 4 and is read as
        // bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.welvivex.R.id.scrollView, 1);
        sViewsWithIds.put(co.welvivex.R.id.radioGroupOpportunity, 2);
        sViewsWithIds.put(co.welvivex.R.id.rbActive, 3);
        sViewsWithIds.put(co.welvivex.R.id.rbOpen, 4);
        sViewsWithIds.put(co.welvivex.R.id.rbNotLooking, 5);
        sViewsWithIds.put(co.welvivex.R.id.flSalary, 6);
        sViewsWithIds.put(co.welvivex.R.id.tvSalary, 7);
        sViewsWithIds.put(co.welvivex.R.id.btnSave, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final android.widget.Button btnSave;
    public final android.widget.FrameLayout flSalary;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.RadioGroup radioGroupOpportunity;
    public final android.widget.RadioButton rbActive;
    public final android.widget.RadioButton rbNotLooking;
    public final android.widget.RadioButton rbOpen;
    public final android.support.v4.widget.NestedScrollView scrollView;
    public final android.widget.TextView tvSalary;

    public FragmentRegisterLastStepBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange returns false whatever it is given.
        super(bindingComponent, root, 0);
        // 9 is the slot count: the root plus eight id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSave = (android.widget.Button) bindings[8];
        this.flSalary = (android.widget.FrameLayout) bindings[6];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag so that setRootTag below can record this binding on the root.
        this.mboundView0.setTag(null);
        this.radioGroupOpportunity = (android.widget.RadioGroup) bindings[2];
        this.rbActive = (android.widget.RadioButton) bindings[3];
        this.rbNotLooking = (android.widget.RadioButton) bindings[5];
        this.rbOpen = (android.widget.RadioButton) bindings[4];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.tvSalary = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the dirty bit and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value also counts as pending until invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound from data; resetting the flags under the lock is the whole pass and
        // clears hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	public static FragmentRegisterLastStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Overloads without a component pass DataBindingUtil's default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentRegisterLastStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRegisterLastStepBinding>inflate(inflater, co.welvivex.R.layout.fragment_register_last_step, root, attachToRoot, bindingComponent);
    }
	public static FragmentRegisterLastStepBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentRegisterLastStepBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then applies bind's tag check.
        return bind(inflater.inflate(co.welvivex.R.layout.fragment_register_last_step, null, false), bindingComponent);
    }
	public static FragmentRegisterLastStepBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentRegisterLastStepBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, throws a RuntimeException.
        if (!"layout/fragment_register_last_step_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterLastStepBinding(bindingComponent, view);
    }
}
