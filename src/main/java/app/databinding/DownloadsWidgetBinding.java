/*
 * Binds the title and subtitle text of a card to two LiveData values and gives the superclass a
 * RecyclerView found by id. Local field 0 is liveData, which feeds the title and sets dirty bit
 * 0x1. Local field 1 is auxiliaryLiveData, which feeds the subtitle and sets bit 0x2, and
 * invalidateAll sets bit 0x4. A change only records its bit and requests a rebind; executeBindings
 * later reads the values and writes only the text views whose bits are set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class DownloadsWidgetBinding extends DownloadsWidgetItemBinding  {

    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.downloadsWidgetRecyclerView, 3);
    }

    public long mDirtyFlags = -1L;

    public DownloadsWidgetBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIdMap));
    }
    private DownloadsWidgetBinding(View root, Object[] bindings) {
        super(root, (com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , null
            );
        // Clears the tag data binding placed on this view to find it, now that it is mapped.
        this.titleView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Pushes the current LiveData values into the text views whose flags are dirty.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so each check below uses the same reference.
        androidx.lifecycle.LiveData titleData = this.liveData;
        androidx.lifecycle.LiveData subtitleData = this.auxiliaryLiveData;

        java.lang.String subtitleText = null;
        java.lang.String titleText = null;

        // 5 is bits 0x1 and 0x4. After setLiveData alone the flags are 1: 1&5 is 1, so the title
        // updates, while 1&6 is 0, so the subtitle is left as is.
        if ((dirtyFlags & 5L) != 0) {
                if (titleData != null) {
                    // A null LiveData leaves titleText null, and that null is still written to the
                    // view below.
                    titleText = (String) titleData.getValue();
                }
        }
        if ((dirtyFlags & 6L) != 0) {
                if (subtitleData != null) {
                    subtitleText = (String) subtitleData.getValue();
                }
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls in both masks 5 and 6, so the next pass rewrites both texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onSecondLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onFirstLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(androidx.lifecycle.LiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLiveData(androidx.lifecycle.LiveData liveData) {
        // Moves the observation at local field 0 to the new LiveData. Its changes reach this
        // binding only once a lifecycle owner is set.
        updateLiveDataRegistration(0, liveData);
        this.liveData = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings, which reads the new value because bit 0x1 is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
