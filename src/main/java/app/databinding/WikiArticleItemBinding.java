/*
 * Concrete binding for a wiki article list item whose title text follows a LiveData error value.
 * setError registers the LiveData in observed slot 0, marks it changed and asks for a rebind; when
 * the LiveData changes, onFieldChange sets the same bit. executeBindings takes and clears the
 * flags under the lock, then writes the LiveData's current value into titleText.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class WikiArticleItemBinding extends AdapterItemWidgetWikiArticleBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 2 to 5 come from ids; slot 0 is the CardView root and slot 1 is the text view
        // passed first to the superclass.
        VIEWS_WITH_IDS.put(R.id.wikiArticleItemLayout, 2);
        VIEWS_WITH_IDS.put(R.id.wikiArticleSenderName, 3);
        VIEWS_WITH_IDS.put(R.id.wikiArticlePublishedDate, 4);
        VIEWS_WITH_IDS.put(R.id.wikiArticleTeaserText, 5);
    }

    /**
     * The constructor's invalidateAll replaces this with 2, which a pass also treats as dirty.
     */
    public long dirtyFlags = -1L;

    public WikiArticleItemBinding(View view) {

        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEWS_WITH_IDS));

    }


    private WikiArticleItemBinding(View view, Object[] views) {
        super(null, view, (MaterialTextView) views[1],
                (ConstraintLayout) views[2],
                (MaterialTextView) views[4],
                (MaterialTextView) views[3],
                (MaterialTextView) views[5]
        );
        ((CardView) views[0]).setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        LiveData liveData = mError;
        String text = null;
        // Bit 1 marks an error change and bit 2 a full invalidation, so mask 3 catches either;
        // with no LiveData set, the text stays null. Example: after setError the flags are 1, 1 &
        // 3 is 1, and the LiveData's value is written.
        if ((flags & 3) != 0 && liveData != null) {
            text = (String) liveData.getValue();
        }
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, text);
        }
    }

    @Override
    public void setError(LiveData error) {
        // Registering in slot 0 moves the observation from any earlier LiveData to this one, so
        // only the current one triggers onFieldChange.
        updateLiveDataRegistration(0, error);
        this.mError = error;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        // Only field id 0 from slot 0 marks the error bit; any other slot or field id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
