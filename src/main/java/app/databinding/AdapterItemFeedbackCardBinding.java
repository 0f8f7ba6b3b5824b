/*
 * Binds the feedback card item. mapBindings fills two slots, the root FrameLayout in slot 0 and
 * the card image in slot 1, and the image is handed to the superclass. The constructor clears the
 * root's mapping tag, stores the binding on the root view and marks it dirty; executeBindings has
 * nothing to set and just clears the flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.quaranix.geiger.engage.android.R;


public final class AdapterItemFeedbackCardBinding extends FeedbackCardItemBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only one view is looked up by id; the mapBindings array length of 2 covers this slot
        // plus the root.
        sViewsWithIds.put(R.id.feedbackCultureCardImage, 1);
    }

    public AdapterItemFeedbackCardBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }
    private AdapterItemFeedbackCardBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones state, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
