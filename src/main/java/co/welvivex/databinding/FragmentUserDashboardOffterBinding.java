/*
 * Holds typed references to the views of the fragment_user_dashboard_offter layout: a
 * swipe-refresh container around a RecyclerView, and an empty-state block with an image and a
 * message. The constructor resolves every view in one pass through mapBindings and then marks the
 * binding dirty. The static inflate and bind methods are the entry points, and all of them end in
 * that constructor. No variables or observable fields are bound, so the dirty flag only tracks
 * whether a rebind is pending, and executeBindings just clears it.
 */
package co.welvivex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.welvivex.R;

public class FragmentUserDashboardOffterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.rvAllOffers, 2);
        sViewsWithIds.put(R.id.flEmptyView, 3);
        sViewsWithIds.put(R.id.image_empty, 4);
        sViewsWithIds.put(R.id.text_empty_message, 5);
    }

    @NonNull
    public final RelativeLayout flEmptyView;
    public final ImageView imageEmpty;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final RecyclerView rvAllOffers;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final TextView textEmptyMessage;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentUserDashboardOffterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The fields below are cast straight from their slots, so a view of another type in the
        // layout would fail here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flEmptyView = (RelativeLayout) bindings[3];
        this.imageEmpty = (ImageView) bindings[4];


        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the plain tag on the slot-0 view, which held the layout marker that bind()
        // compares against.
        this.rootFrame.setTag(null);
        this.rvAllOffers = (RecyclerView) bindings[2];
        this.swiperefresh = (SwipeRefreshLayout) bindings[1];


        this.textEmptyMessage = (TextView) bindings[5];

        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings returns
        // true until executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags under the lock; with no bound variables, no view is
            // updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentUserDashboardOffterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserDashboardOffterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUserDashboardOffterBinding>inflate(inflater, co.welvivex.R.layout.fragment_user_dashboard_offter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUserDashboardOffterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserDashboardOffterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind(), so the layout's root must carry
        // the expected tag.
        return bind(inflater.inflate(R.layout.fragment_user_dashboard_offter, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUserDashboardOffterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserDashboardOffterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's slot-0 marker, including a null tag,
        // before the constructor casts its children.
        if (!"layout/fragment_user_dashboard_offter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserDashboardOffterBinding(bindingComponent, view);
    }
}
