/*
 * Concrete binding for the channel attachments screen, whose one bound expression puts the view
 * model's title LiveData into titleText. invalidateAll or a change in that LiveData sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers the LiveData under local field 0 and writes its current value. onFieldChange is the
 * path by which LiveData updates reach the dirty bits.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.appbar.AppBarLayout;

public final class ChannelFilesFragmentBinding extends ActivityChannelAttachmentsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the files list's id to binding slot 4.
        sViewsWithIds.put(R.id.recyclerViewChannelFiles, 4);
    }

    /**
     * Dirty bits: 0x1 marks a title change and 0x4 a full invalidation. It starts at 0 and the
     * constructor does not invalidate, so nothing is pending until invalidateAll runs or a change
     * arrives.
     */
    public long dirtyFlags;

    public ChannelFilesFragmentBinding(Object bindingComponent, View root, AppBarLayout appBarLayout,
                                       CoordinatorLayout coordinatorLayout, TextView titleText,
                                       RecyclerViewSupportingEmptyState recyclerView) {
        super(bindingComponent, root, appBarLayout, coordinatorLayout, titleText, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes that arrive during this
            // pass are kept for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChannelAttachmentsViewModel viewModel = this.viewModel;
        String titleText = null;
        // 0x7 covers the three low bits. After invalidateAll, 0x4 & 0x7 is nonzero, so the title
        // is read. A null view model or LiveData leaves titleText null and passes null to the
        // registration, which drops any earlier one.
        if ((dirtyFlags & 0x7L) != 0) {
            var liveData = viewModel != null ? viewModel.title : null;
            // Registering under local field 0 routes later LiveData changes to onFieldChange with
            // localFieldId 0. The library delivers them only once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                titleText = (String) liveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelTitle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData field, int fieldId) {
        // A LiveData update reports field id 0, meaning the whole value changed. This sets bit
        // 0x1, and returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
