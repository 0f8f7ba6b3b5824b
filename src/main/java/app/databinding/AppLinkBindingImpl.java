/*
 * Keeps an app row's label text in step with a LiveData string through dirty-bit bookkeeping.
 * Either invalidateAll or a change reported for the observed LiveData sets a bit, and
 * requestRebind schedules the work. executeBindings then takes and clears the bits under the lock
 * and copies the current value into the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quaranix.geiger.engage.android.R;

public final class AppLinkBindingImpl extends AdapterItemAllAppsBinding {

    /**
     * Maps view ids to their slots in the binding array; these views have ids but no expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appContainer, 2);
        sViewsWithIds.put(R.id.appIcon, 3);
        sViewsWithIds.put(R.id.externalLink, 4);
    }

    public AppLinkBindingImpl(Object bindingComponent, View root, ConstraintLayout appContainer, FrameLayout appIcon, ImageView appImageView, TextView appName, ImageView externalLink) {
        super(bindingComponent, root, appContainer, appIcon, appImageView, appName, externalLink);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything; it replaces any pending bits instead of adding to
            // them.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the observed LiveData; any other slot is ignored and reported
                // as unchanged.
                return onChangeViewModel((LiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of every property
    private boolean onChangeViewModel(LiveData<String> ViewModel, int fieldId) {
        // Returning true tells the runtime a rebind is needed; any other field id leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear inside the lock so that a change arriving during the rebind sets
            // fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModel = var;
        String viewModelValue = null;

        // The mask 0x3 covers both bits: after invalidateAll the flags are 0x2, and after a
        // LiveData change they are 0x1, and either gives a non-zero result. A null LiveData leaves
        // the value null, so the label is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.appLabel, viewModelValue);
        }
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
