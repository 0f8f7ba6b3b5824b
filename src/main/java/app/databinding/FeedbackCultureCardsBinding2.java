package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the feedback culture cards layout with no bound variables, so the dirty flags only
 * ever record a pending full rebind.
 */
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
        // The count 4 must stay one more than the highest index put in viewIdIndex, or the lookup
        // of bindings[3] goes out of range.
        this(root, s5.j_2.O0(root, 4, null, viewIdIndex));
    }

    private FeedbackCultureCardsBinding2(View root, Object[] bindings) {
        super(root, (TextView) bindings[3], (RecyclerView) bindings[2], null);
        // Starts with every bit set so the first check sees work pending before M0 narrows it to
        // the rebind bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup on the same view find it.
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void H0() {
        // Nothing is bound, so running the bindings only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        // No observed fields exist, so no change notification can mark this binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
