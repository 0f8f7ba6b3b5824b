/*
 * Binding that fills four text views from four LiveData labels of a ManageChannelContactsViewModel
 * held in mViewModel. onFieldChange records the observed label that changed as one dirty bit, and
 * invalidateAll asks for everything. executeBindings snapshots and clears the flags, then re-reads
 * and re-registers each label whose mask matches and writes only those texts. With a null view
 * model, every matched label is written as null.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel;

public final class ViewManageChannelContactsBinding extends ChannelContactBottomSheetBinding {
    // Bits 0-3 mark the four label values as changed, bit 5 requests a full rebind.
    public long mDirtyFlags;

    public ViewManageChannelContactsBinding(Object bindingComponent, View root, TextView nameText, TextView phoneText, TextView emailText, TextView roleText, LinearLayout contactContainer) {
        super(bindingComponent, root, nameText, phoneText, emailText, roleText, contactContainer);
    }

    @Override
    public final void invalidateAll() {
        ViewManageChannelContactsBinding viewManageChannelContactsBinding = this;
        synchronized (this) {
            // 32 is bit 5, and each label mask (49, 50, 52, 56) includes it, so the next
            // executeBindings re-reads all four labels.
            viewManageChannelContactsBinding.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        // Each case maps a local field id (the registration slot used in executeBindings) to its
        // own bit: slot 0 to 1, slot 1 to 2, slot 2 to 4, slot 3 to 8.
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) arg1;
                // Only variableId 0 marks the label dirty; any other id reports no change.
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    // OR keeps bits already pending for other labels; for example, flags of 2
                    // become 3 when slot 0 also changes.
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) arg1;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
                return changed;
            }
            case 2: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) arg1;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    changed = true;
                }
                return changed;
            }
            case 3: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) arg1;
                if (variableId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    changed = true;
                }
                return changed;
            }
            // Ids outside 0 to 3 are not observed here and report no change.
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        String roleTextLw;
        String phoneTextLw;
        String nameTextLw;
        String emailTextLw;
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during the writes
        // below sets a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ManageChannelContactsViewModel viewModel = this.mViewModel;
        // 63 covers bits 0 to 5. With none of them set, every local stays null and no view is
        // written, since each write below checks its own mask.
        if ((dirtyFlags & 63L) != 0L) {
            androidx.lifecycle.LiveData liveData;
            androidx.lifecycle.LiveData liveData2;
            // 49 = 32 + 16 + 1: this label is refetched on bit 5, on bit 4, or when slot 0
            // changed. For example, flags of 2 give 2 & 49 = 0, so only the branch with mask 50
            // runs.
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.getSharedViewLabel();
                } else {
                    liveData = null;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when null, so later changes arrive in onFieldChange with id 0.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    // The cast requires the label value to be a String; getValue may return null
                    // before the LiveData holds a value.
                    roleTextLw = (String) liveData.getValue();
                } else {
                    roleTextLw = null;
                }
            } else {
                roleTextLw = null;
            }
            // 50 = 32 + 16 + 2, for the label registered in slot 1.
            if ((dirtyFlags & 50L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.getMakeAdminLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    phoneTextLw = (String) liveData.getValue();
                } else {
                    phoneTextLw = null;
                }
            } else {
                phoneTextLw = null;
            }
            // 52 = 32 + 16 + 4, for slot 2.
            if ((dirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    liveData = viewModel.getRemoveLabel();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    nameTextLw = (String) liveData.getValue();
                } else {
                    nameTextLw = null;
                }
            } else {
                nameTextLw = null;
            }
            // 56 = 32 + 16 + 8, for slot 3.
            if ((dirtyFlags & 56L) != 0L) {
                if (viewModel != null) {
                    liveData2 = viewModel.getRemoveAdminLabel();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(3, liveData2);
                if (liveData2 != null) {
                    emailTextLw = (String) liveData2.getValue();
                } else {
                    emailTextLw = null;
                }
            } else {
                emailTextLw = null;
            }
        } else {
            // Reached only when no mask bit is set, and in that case none of the writes below run
            // either.
            roleTextLw = null;
            nameTextLw = null;
            emailTextLw = null;
            phoneTextLw = null;
        }
        // Each write uses the same mask that decided whether its value was fetched, so a view is
        // never overwritten with the null left by a skipped fetch.
        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, emailTextLw);
        }
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, phoneTextLw);
        }
        if ((52L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.emailText, nameTextLw);
        }
        if ((49L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.roleText, roleTextLw);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
