/*
 * Keeps the channel group details screen's title text and name-field hint in step with two
 * LiveData values on the view model. A change to either one reaches onFieldChange, which sets that
 * value's dirty bit. The library then runs executeBindings, which snapshots and clears the bits,
 * re-reads and re-registers only the affected LiveData, and writes its value to the matching view.
 * invalidateAll sets a bit that drives both paths.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChannelGroupDetailsBinding extends ActivityChannelGroupDetailsBinding {

  /**
   * Maps four view ids to slots 4 to 7 of the array that ViewDataBinding.mapBindings fills.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.channelGroupDetailsActivityTextInput, 4);
    sViewsWithIds.put(R.id.channelGroupDetailsActivityMembersHeader, 5);
    sViewsWithIds.put(R.id.channelGroupDetailsActivityRecyclerView, 6);
    sViewsWithIds.put(R.id.channelGroupDetailsActivityActionFloatingButton, 7);
  }

  public ChannelGroupDetailsBinding(Object _bindingComponent, View _root, FloatingActionButton actionFloatingButton, ConstraintLayout channelLayout, TextView titleText, TextView description, RecyclerView recyclerView, TextInputEditText nameInput, TextInputLayout nameInputLayout) {
    super(_bindingComponent, _root, actionFloatingButton, channelLayout, titleText, description, recyclerView, nameInput, nameInputLayout);
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies inside both masks that executeBindings tests (0xd and 0xe), so the next
        // pass refreshes the title and the hint alike.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  // reports whether bindings are pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // marks the changed live data field dirty
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the name hint, 1 for
    // the leave label. Any other id returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGroupNameHint((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelLeaveLabel((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGroupNameHint(androidx.lifecycle.LiveData ViewModelGroupNameHint, int fieldId) {
    // A LiveData change is reported with fieldId 0; returning true asks the library to schedule a
    // rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelLeaveLabel(androidx.lifecycle.LiveData ViewModelLeaveLabel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  // executes pending bindings
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that lands mid-pass sets new bits and
    // triggers another pass rather than being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String groupNameHintGetValue = null;
    String viewModelLeaveLabelGetValue = null;
    androidx.lifecycle.LiveData ViewModelGroupNameHint = null;
    androidx.lifecycle.LiveData ViewModelLeaveLabel = null;
    ChannelDetailsViewModel viewModel = mViewModel;

    // The bits are 0x1 for a hint change, 0x2 for a label change and 0x8 for a full refresh; 0x4
    // also sits in both masks. Example: a lone label change leaves 0x2, and 0x2 & 0xd is 0, so
    // only the title is rewritten.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        // With no view model both LiveData stay null, so the title and the hint are cleared to
        // null.
        ViewModelGroupNameHint = viewModel != null ? viewModel.groupNameHint : null;
        // Slot 0 now observes whichever LiveData is current, or nothing when it is null, so later
        // changes come back through onFieldChange with id 0.
        updateLiveDataRegistration(0, ViewModelGroupNameHint);
        if (ViewModelGroupNameHint != null) {
            groupNameHintGetValue = (String) ViewModelGroupNameHint.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        ViewModelLeaveLabel = viewModel != null ? viewModel.leaveLabel : null;
        updateLiveDataRegistration(1, ViewModelLeaveLabel);
        if (ViewModelLeaveLabel != null) {
            viewModelLeaveLabelGetValue = (String) ViewModelLeaveLabel.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.titleText, viewModelLeaveLabelGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.nameInputLayout.setHint(groupNameHintGetValue);
    }
  }

  // dirty flag
  public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
