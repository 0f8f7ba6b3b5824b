/*
 * Concrete binding for the recommended blog widget that shows two LiveData strings in two text
 * views. setConfigEmpty and setHeadline register their LiveData under local fields 0 and 1, store
 * it and set dirty bits 0x1 and 0x2. onFieldChange sets the same bits when a registered LiveData
 * emits, and invalidateAll sets 0x4. executeBindings snapshots and clears the flags, then writes
 * only the text views whose bits are set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class RecommendedBlogWidgetBinding extends RecommendedBlogArticleBinding {
    public static final SparseIntArray sparseIds = new SparseIntArray();

    /**
     * The -1 set here is replaced by the invalidateAll at the end of construction, which leaves
     * 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        sparseIds.put(R.id.recommendedBlogWidgetRecyclerView, 3);
    }

    public RecommendedBlogWidgetBinding(View root) {
        // Four slots: 0 is the root, 3 is the recycler view found by id, and 1 and 2 are the text
        // views handed to the superclass.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sparseIds));
    }

    private RecommendedBlogWidgetBinding(View root, Object[] mapped) {
        super(null, root, (MaterialTextView) mapped[2], (RecyclerView) mapped[3], (MaterialTextView) mapped[1]);

        ((ConstraintLayout) mapped[0]).setTag(null);
        noArticleText.setTag(null);
        titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives mid-pass sets fresh
            // bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        androidx.lifecycle.LiveData subtitle = liveData;
        androidx.lifecycle.LiveData title = secondLiveData;

        // Bit 0x1 (configEmpty set or changed) or 0x4 (invalidateAll) selects noArticleText. For
        // example, flags 0x2 give mask5 0 and mask6 2, so only titleText is rewritten.
        long mask5 = 5L & flags;
        String titleVal = null;
        // A null LiveData yields null text; the getValue result is cast to String, so the LiveData
        // must hold strings.
        String subtitleVal = mask5 != 0L && subtitle != null ? (String) subtitle.getValue() : null;

        long mask6 = flags & 6L;
        if (mask6 != 0L && title != null) {
            titleVal = (String) title.getValue();
        }

        if (mask5 != 0L) {
            TextViewBindingAdapter.setText(noArticleText, subtitleVal);
        }
        if (mask6 != 0L) {
            TextViewBindingAdapter.setText(titleText, titleVal);
        }
    }

    @Override
    public void setHeadline(androidx.lifecycle.LiveData headline) {
        // Re-registering under local field 1 drops the observer on any previous headline LiveData
        // before observing the new one; the library delivers LiveData changes only once the
        // binding has a lifecycle owner.
        updateLiveDataRegistration(1, headline);
        this.secondLiveData = headline;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setConfigEmpty(androidx.lifecycle.LiveData configEmpty) {
        updateLiveDataRegistration(0, configEmpty);
        this.liveData = configEmpty;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        androidx.lifecycle.LiveData liveData;
        switch (localFieldId) {
            case 0 -> {
                liveData = (androidx.lifecycle.LiveData) o;
                // fieldId 0 is the whole-value change that LiveData observers report; any other id
                // leaves the switch and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            case 1 -> {
                liveData = (androidx.lifecycle.LiveData) o;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
