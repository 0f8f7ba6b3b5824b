/*
 * Binds a global-search timeline post card. The constructor maps four slots, hands the
 * sender/recipient, modified-text and excerpt text views to the parent class, registers itself on
 * the root and requests a first rebind. No data is bound, so dirty bit 0x1 is its only state.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class PostCardBinding extends GlobalSearchTimelinePostBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.senderRecipient, 1);
        sViewsWithIds.put(R.id.modifiedText, 2);
        sViewsWithIds.put(R.id.postExcerpt, 3);
    }

    public long mDirtyFlags = -1L;

    public PostCardBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private PostCardBinding(final View root, final Object[] bindings) {
        // Slots 2, 3 and 1 (modifiedText, postExcerpt, senderRecipient) are passed in that order;
        // slot 0 is the card root.
        super(null, root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; with no observed fields, onFieldChange never adds another.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
