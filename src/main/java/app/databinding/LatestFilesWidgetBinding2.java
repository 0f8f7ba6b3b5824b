/*
 * Shows two LiveData strings, one in titleView and one in subtitleView, and rebinds them when
 * either changes. The setters register each LiveData under a local field id, store it, set a dirty
 * bit and request a rebind, and onFieldChange sets the same bits when an observed LiveData emits.
 * executeBindings takes and clears the bits under the lock and writes only the text views whose
 * bits are set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public final class LatestFilesWidgetBinding2 extends LatestFilesWidgetBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.latestFilesWidgetRecyclerView, 3);
    }

    public LatestFilesWidgetBinding2(@NonNull View root) {
        // mapBindings fills a four-element array from the root. Only the recycler view is found by
        // id, into slot 3. Slots 1 and 2 go to the base class as text views, and slot 0 is the
        // card.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private LatestFilesWidgetBinding2(View root, Object[] bindings) {
        super(root, (RecyclerViewSupportingEmptyState) bindings[3]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , null);
        this.titleView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        // Tags the root with this binding under dataBinding so the binding can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // The field initializer set mDirtyFlags to all ones right after super returned. This call
        // replaces that value with 0x4, so the first executeBindings writes both texts.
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
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTitle(androidx.lifecycle.LiveData viewModelCount) {
        // Local field id 1 sends later emissions of this LiveData through onFieldChange to
        // onChangeViewModelCount, which sets 0x2.
        updateLiveDataRegistration(1, viewModelCount);
        this.mTitle = viewModelCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setEmptyText(androidx.lifecycle.LiveData emptyText) {
        // Local field id 0 sends later emissions to onChangeViewModelSubtitle, which sets the same
        // 0x1 bit as this setter.
        updateLiveDataRegistration(0, emptyText);
        this.mEmptyText = emptyText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.LiveData ViewModelCount, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelSubtitle = this.mEmptyText;
        androidx.lifecycle.LiveData viewModelCount = this.mTitle;
        // Example: after only an emptyText emission, dirtyFlags is 0x1, so subtitleDirty is 0x1,
        // countDirty is 0 and only subtitleView is written. After invalidateAll, 0x4 falls in both
        // masks 0x5 and 0x6, so both texts are written.
        long subtitleDirty = 0x5L & dirtyFlags;
        String viewModelCountValue = null;
        // A null LiveData or a LiveData with no value yields null text. The cast assumes the
        // LiveData holds a String.
        String viewModelSubtitleValue = subtitleDirty != 0L && viewModelSubtitle != null ? (String) viewModelSubtitle.getValue() : null;
        long countDirty = dirtyFlags & 0x6L;
        if (countDirty != 0L && viewModelCount != null) {
            viewModelCountValue = (String) viewModelCount.getValue();
        }
        if (countDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCountValue);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }

    // bit 0x1: subtitle changed, bit 0x2: count changed, bit 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
