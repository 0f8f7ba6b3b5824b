/*
 * Binds the latest-wikis widget card, whose title and subtitle text views show two LiveData string
 * values. setTitle and setEmptyText each register their LiveData under a local field id (0 and 1),
 * store it, set a dirty bit and request a rebind. When an observed LiveData emits a value,
 * onFieldChange sets the same bit. executeBindings takes a snapshot of the bits and writes only
 * the texts whose own bit or the full-rebind bit is set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public final class LatestWikisWidgetBinding extends AdapterItemWidgetLatestWikisBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, at slot 3. Slots 1 and 2 are the title and
        // subtitle, found by their binding tags, and slot 0 is the card root, so the array holds
        // 4.
        sViewsWithIds.put(R.id.latestWikisWidgetRecyclerView, 3);
    }
    /**
     * The bits are 0x1 for the title, 0x2 for the empty text and 0x4 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public LatestWikisWidgetBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private LatestWikisWidgetBinding(View root, Object[] bindings) {
        super(root
            , (RecyclerViewSupportingEmptyState) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , null
            );
        this.titleText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(androidx.lifecycle.LiveData title) {
        // Registering slot 0 replaces any LiveData observed there before, so the old title source
        // stops triggering rebinds.
        updateLiveDataRegistration(0, title);
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setEmptyText(androidx.lifecycle.LiveData emptyText) {
        // The empty-text LiveData uses slot 1 and feeds the subtitle text view, not the recycler
        // view.
        updateLiveDataRegistration(1, emptyText);
        this.mEmptyText = emptyText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
                return onChangeTitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                // Local field 1 is the LiveData passed to setEmptyText.
                return onChangeSubtitleLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData TitleLiveData, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets the dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(androidx.lifecycle.LiveData SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData titleLiveData = this.mTitle;
        String titleLiveDataGetValue = null;
        androidx.lifecycle.LiveData subtitleLiveData = this.mEmptyText;
        String subtitleLiveDataGetValue = null;

        // The mask 0x5 combines the title bit and the full-rebind bit. After invalidateAll the
        // flags are 0x4: 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so both texts are written.
        // After only setTitle the flags are 0x1: 0x1 & 0x6 is 0, so the subtitle is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (titleLiveData != null) {
                // The cast needs a String or null in the LiveData, or it throws
                // ClassCastException. A null LiveData leaves the value null, and null is then
                // passed to the text view.
                titleLiveDataGetValue = (String) titleLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (subtitleLiveData != null) {
                    subtitleLiveDataGetValue = (String) subtitleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Views are written only after both values are read, and only for the bits that are
            // set.
            TextViewBindingAdapter.setText(this.titleText, titleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleLiveDataGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
