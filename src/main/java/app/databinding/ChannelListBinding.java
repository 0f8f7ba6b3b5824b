/*
 * Binds the home channel list layout to a ChannelListViewModel, showing its two LiveData strings
 * in two text views. The constructor maps eight view slots, passes most of them to the parent
 * class and keeps slot 1 as mboundView1. executeBindings reads the view model, registers each
 * LiveData under local field 0 or 1, and sets the texts. Later changes to those LiveData come back
 * through onFieldChange, which marks bits in mDirtyFlags under a lock so the next executeBindings
 * refreshes only the affected text.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.home.channellist.ChannelListViewModel;

public final class ChannelListBinding extends FragmentHomeChannelsBinding {

    /**
     * Slots 3–7 hold the views found by id. Slots 0–2 (the root, mboundView1 and emptyTitleText)
     * are found through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.channelSwipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.channels_fragment_recycler_view, 4);
        sViewsWithIds.put(R.id.channels_fragment_empty_channels_view, 5);
        sViewsWithIds.put(R.id.channels_fragment_welcome_hand, 6);
        sViewsWithIds.put(R.id.channels_fragment_welcome_text, 7);
    }

    /**
     * Text view at slot 1; it shows the empty-state message.
     */
    public final TextView mboundView1;
    // 0x1: emptyStateMessage, 0x2: nothingFoundMessage, 0x8: full rebind
    public long mDirtyFlags = -1L;

    public ChannelListBinding(final View root) {
        // Eight slots, indices 0 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ChannelListBinding(final View root, final Object[] bindings) {
        super(null, root,
                (SwipeRefreshLayout) bindings[3],
                (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[5],
                (TextView) bindings[2],
                (RecyclerView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[7]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.coordinatorLayout.setTag(null);
        this.emptyTitleText.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own marks everything stale. Both masks in executeBindings, 0xd and 0xe,
            // include it, so both texts are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is emptyStateMessage and field 1 is nothingFoundMessage, matching the ids
        // passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEmptyStateMessage((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelNothingFoundMessage((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateMessage(androidx.lifecycle.LiveData ViewModelEmptyStateMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNothingFoundMessage(androidx.lifecycle.LiveData ViewModelNothingFoundMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step, so changes posted while the views update
        // mark bits for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelEmptyStateMessageGet = null;
        androidx.lifecycle.LiveData viewModelEmptyStateMessage = null;
        androidx.lifecycle.LiveData viewModelNothingFoundMessage = null;
        String viewModelNothingFoundMessageGet = null;
        ChannelListViewModel viewModel = this.viewModel;

        // 0xd is 0x1|0x4|0x8 and 0xe is 0x2|0x4|0x8. A change to one LiveData refreshes only its
        // own text, while 0x4 or 0x8 refresh both. For example, flags of 0x1 give 0x1&0xd=1 and
        // 0x1&0xe=0, so only mboundView1 is set.
        if ((dirtyFlags & 0xfL) != 0L) {
                if ((dirtyFlags & 0xdL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.emptyStateMessage
                            viewModelEmptyStateMessage = viewModel.emptyStateMessage;
                        }
                        // Registers the LiveData as local field 0, replacing any earlier one. With
                        // a null view model it passes null, which drops the observation and leaves
                        // the text null.
                        updateLiveDataRegistration(0, viewModelEmptyStateMessage);

                        if (viewModelEmptyStateMessage != null) {
                            // read the current value of viewModel.emptyStateMessage
                            viewModelEmptyStateMessageGet = (String) viewModelEmptyStateMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.nothingFoundMessage
                            viewModelNothingFoundMessage = viewModel.nothingFoundMessage;
                        }
                        updateLiveDataRegistration(1, viewModelNothingFoundMessage);

                        if (viewModelNothingFoundMessage != null) {
                            // read the current value of viewModel.nothingFoundMessage
                            viewModelNothingFoundMessageGet = (String) viewModelNothingFoundMessage.getValue();
                        }
                }
        }
        // emptyTitleText receives nothingFoundMessage, while mboundView1 below receives
        // emptyStateMessage.
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.emptyTitleText, viewModelNothingFoundMessageGet);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEmptyStateMessageGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
