/*
 * Data-binding class for the channel screen; it gathers sixteen view slots and binds no
 * expressions. The constructor fills the slot array from viewIdMap, hands twelve of the slots to
 * the parent in the parent's own order, registers itself on the root view and requests a first
 * rebind. After that, the dirty-flag methods only track whether that rebind is still pending.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.ReplyingToMessageView;
import com.quaranix.messenger.android.views.ChatBoxView;
import com.quaranix.messenger.android.views.LoadingIndicator;
import com.quaranix.messenger.android.views.ScrollToUnreadMessageView;
import com.google.android.material.appbar.AppBarLayout;


public final class ChannelBinding extends ActivityChannelBinding {
    /**
     * Fifteen child ids take slots 1 to 15, and slot 0 is the root CoordinatorLayout, so
     * mapBindings gets a size of 16.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.toolbarContent, 3);
        viewIdMap.put(R.id.channel_toolbar_title, 4);
        viewIdMap.put(R.id.channelToolbarSubtitle, 5);
        viewIdMap.put(R.id.loadingIndicator, 6);
        viewIdMap.put(R.id.divider, 7);
        viewIdMap.put(R.id.messageListView, 8);
        viewIdMap.put(R.id.loadingStateView, 9);
        viewIdMap.put(R.id.emptyStateView, 10);
        viewIdMap.put(R.id.attachmentUploadsRecyclerView, 11);
        viewIdMap.put(R.id.replyingToMessageContentView, 12);
        viewIdMap.put(R.id.divider1, 13);
        viewIdMap.put(R.id.chatBox, 14);
        viewIdMap.put(R.id.scrollToUnreadCountView, 15);
    }

    public ChannelBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, viewIdMap));
    }

    private ChannelBinding(View view, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: 11, 5, 9, 14, 10, 6,
        // 4, 8, 12, 15, 2, 3. Each non-null slot must hold the cast type, or construction fails
        // with ClassCastException.
        super(null, view, (RecyclerView) bindings[11], (TextView) bindings[5], (TextView) bindings[9],
                (ChatBoxView) bindings[14], (TextView) bindings[10], (LoadingIndicator) bindings[6],
                (TextView) bindings[4], (RecyclerView) bindings[8], (ReplyingToMessageView) bindings[12],
                (ScrollToUnreadMessageView) bindings[15], (Toolbar) bindings[2], (ConstraintLayout) bindings[3]);
        // -1 sets every bit, so hasPendingBindings is true from construction until executeBindings
        // zeroes it.
        this.mDirtyFlags = -1L;
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        View divider = (View) bindings[7];
        View divider1 = (View) bindings[13];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the flag is set and outside the lock, so the scheduled
        // rebind sees a dirty state.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this binding is observed, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
