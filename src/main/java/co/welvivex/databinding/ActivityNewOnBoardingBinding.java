/*
 * Binds the activity_new_on_boarding layout. The constructor stores the root CoordinatorLayout and
 * five id'd views, among them a custom view pager and a circle indicator, in fields. There are no
 * variables, includes or observed fields, so the dirty flag only records whether a pass is still
 * owed, and executeBindings just clears it. The static inflate overloads and bind both end in the
 * constructor, and bind first checks the root's layout tag.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import co.welvivex.R;
import co.welvivex.component.SwipeOutBoundDetectViewPager;

import me.relex.circleindicator.CircleIndicator;

public class ActivityNewOnBoardingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 0x1, meaning "rebind all", is ever set. The initial -1 keeps hasPendingBindings
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;
    public final Button btnFinish;
    public final AppCompatImageButton btnNext;
    public final CircleIndicator indicator;
    public final Button introBtnSkip;
    private final CoordinatorLayout mboundView0;
    public final SwipeOutBoundDetectViewPager vpOnBoarding;

    static {
        // The layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Assigns slots 1–5 of the mapped array; slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpOnBoarding, 1);
        sViewsWithIds.put(R.id.intro_btn_skip, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.btnFinish, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }

    public ActivityNewOnBoardingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, consistent with onFieldChange rejecting every call.
        super(bindingComponent, root, 0);
        // Fills 6 slots: the root at 0 plus the five ids above. Each field below reads the slot
        // that sViewsWithIds gives its id, for example btnFinish from slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnFinish = (Button) bindings[4];
        this.btnNext = (AppCompatImageButton) bindings[5];
        this.indicator = (CircleIndicator) bindings[3];
        this.introBtnSkip = (Button) bindings[2];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's layout marker tag after mapping. setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.vpOnBoarding = (SwipeOutBoundDetectViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned under the lock that executeBindings also holds while it reads and resets
            // the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child bindings, only this object's flag decides the answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flag is the whole pass, since there are no expressions to
        // evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNewOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewOnBoardingBinding>inflate(inflater, R.layout.activity_new_on_boarding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewOnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewOnBoardingBinding inflate(LayoutInflater inflater,
                                                       DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment before validating the tag in bind.
        return bind(inflater.inflate(R.layout.activity_new_on_boarding, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNewOnBoardingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewOnBoardingBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the equals check and throws, so only roots of this layout
        // are accepted.
        if (!"layout/activity_new_on_boarding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewOnBoardingBinding(bindingComponent, view);
    }
}
