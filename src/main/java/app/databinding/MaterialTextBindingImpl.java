/*
 * Binds one LiveData of text, reviewState, to statusText. setReviewState registers the LiveData as
 * local field 0, stores it, sets bit 0x1 and asks for a rebind. Later value changes arrive through
 * onFieldChange and set the same bit. executeBindings clears the flags under the lock and, if the
 * value bit or the full-invalidation bit 0x2 was set, copies the current value into the text view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;


import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextBindingImpl extends TimelineReportedUnderReviewBinding {

    /**
     * Starts at 0 and the constructor does not invalidate, so nothing is pending until
     * invalidateAll or setReviewState runs.
     */
    public long mDirtyFlags;

    public MaterialTextBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            MaterialTextView statusText) {
        super(bindingComponent, root, rootLayout, statusText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setReviewState(LiveData reviewState) {
        // Registering under slot 0 replaces any earlier LiveData held in that slot, so only the
        // latest one is observed.
        updateLiveDataRegistration(0, reviewState);
        this.reviewState = reviewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the reviewState LiveData registered by setReviewState.
            return onChangeReviewState((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewState(LiveData<String> ReviewState, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData reviewState = this.reviewState;
        String ldReviewStateGet = null;

        // Mask 0x3 covers both the value bit and the full-invalidation bit; a null reviewState
        // leaves the text set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reviewState != null) {
                    ldReviewStateGet = (String) reviewState.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, ldReviewStateGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
