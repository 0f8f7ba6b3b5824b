/*
 * Shows the current value of one LiveData string in the messageText view, using a dirty-flag
 * scheme. setMessage, invalidateAll and onFieldChange set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and, if any are set, copies the value
 * into the view.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textview.MaterialTextView;

public final class TextItemBinding extends ViewTimelineRemovedByAdminBinding {
    /**
     * Bit 0x1 marks a changed message and bit 0x2 a full invalidation; every read and write of it
     * holds this object's lock.
     */
    public long mDirtyFlags;

    public TextItemBinding(Object androidbindings, View root, ConstraintLayout rootLayout, MaterialTextView messageText) {
        super(androidbindings, root, rootLayout, messageText);
    }

    @Override
    public final void setMessage(LiveData message) {
        // Registering under local field id 0 is what sends later changes of this LiveData to case
        // 0 of onFieldChange.
        updateLiveDataRegistration(0, message);
        this.stateLiveData = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, but executeBindings tests
            // mask 0x3 and still rebinds.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateLiveDataIsRemoved(((LiveData<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeStateLiveDataIsRemoved(LiveData<String> stateLiveDataIsRemoved, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // binding runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateLiveDataGetValue = null;
        LiveData<String> stateLiveData = this.stateLiveData;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no LiveData set, the value stays null and the view is given null text.
            if (stateLiveData != null) {
                stateLiveDataGetValue = stateLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, stateLiveDataGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
