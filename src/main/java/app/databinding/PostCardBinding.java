package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

/**
 * A search result card for a timeline post, with three text views and no bound variables.
 */
public final class PostCardBinding extends GlobalSearchTimelinePostBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.senderRecipient, 1);
        sViewsWithIds.put(R.id.modifiedText, 2);
        sViewsWithIds.put(R.id.postExcerpt, 3);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the M0 at the end of the constructor runs.
     */
    public long mDirtyFlags = -1L;

    public PostCardBinding(final View root) {
        // Four slots: the CardView root at 0 plus the three mapped ids.
        this(root, s5.j_2.O0(root, 4, null, sViewsWithIds));
    }

    private PostCardBinding(final View root, final Object[] bindings) {
        // The arguments are in parent order, which is modifiedText, postExcerpt, then
        // senderRecipient, not slot order.
        super(null, root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        S0();
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean Q0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void H0() {
        synchronized (this) {
            // There are no variables to write, so a pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }
}
