/*
 * Binds the channel details screen layout. The public constructor has the data-binding library
 * collect the layout's views into an array indexed by sViewsWithIds, passes four of them to the
 * superclass, tags the root and marks the binding for a full rebind. There are no bound variables
 * or observed fields, so a rebind only clears the dirty flags and changes no view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class ChannelDetailsBinding extends ChannelDetailsActivityBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
     * layout, so the five ids at slots 1 to 5 need an array of 6. Slot 1, the app bar, is mapped
     * but never handed on.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channelDetailAppBarLayout, 1);
        sViewsWithIds.put(R.id.channelDetailToolbar, 2);
        sViewsWithIds.put(R.id.channelDetailsActivityMembersHeader, 3);
        sViewsWithIds.put(R.id.channelDetailsActivityRecyclerView, 4);
        sViewsWithIds.put(R.id.channelDetailsActivityLeaveChannel, 5);
    }
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 0x1, the single "rebind
     * everything" bit.
     */
    public long mDirtyFlags = -1L;

    public ChannelDetailsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ChannelDetailsBinding(View root, Object[] bindings) {
        super(null, root
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With the binding stored under this tag, the library's lookups on the root view return
        // this instance instead of creating a second one.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock, and requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction or invalidateAll until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
