/*
 * Binds the feedback culture cards screen. The static table places the toolbar, card list and skip
 * view in slots 1 to 3 of a 4-slot mapBindings array whose slot 0 is the root ConstraintLayout.
 * The constructor hands the list and skip view to the parent, tags the root with this binding and
 * schedules a first pass, which only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class FeedbackCultureCardsBinding2 extends FeedbackCultureCardsBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdIndex = sparseArray;
        sparseArray.put(R.id.feedbackCultureCardsToolbar, 1);
        viewIdIndex.put(R.id.feedbackCultureCardsList, 2);
        viewIdIndex.put(R.id.feedbackCultureCardsSkip, 3);
    }

    public FeedbackCultureCardsBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    private FeedbackCultureCardsBinding2(View root, Object[] bindings) {
        // Slot 3 is cast to TextView and slot 2 to RecyclerView; a view of another type at those
        // ids would throw ClassCastException here.
        super(root, (TextView) bindings[3], (RecyclerView) bindings[2], null);
        // -1 holds until invalidateAll below sets the flag to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first bind pass; with nothing bound, that pass just resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
