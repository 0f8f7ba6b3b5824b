/*
 * Binding for an item with a constraint layout and an attachment-docs view, with no bound
 * expressions. invalidateAll sets a dirty flag, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public final class ViewAttachmentDocsBinding extends DownloadsItemBinding {
    /**
     * Static map from view id to its slot in the bindings array, filled once below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means up to date. invalidateAll sets it to 1 and executeBindings resets it, both under
     * the object lock.
     */
    public long mDirtyFlags;

    public ViewAttachmentDocsBinding(View root, ConstraintLayout itemLayout, AttachmentDocs attachmentDoc, Object bindingComponent) {
        super(root, itemLayout, attachmentDoc, bindingComponent);
    }

    static {
        sViewsWithIds.put(R.id.attachmentDoc, 1);
    }

    @Override
    public final void invalidateAll() {
        ViewAttachmentDocsBinding viewAttachmentDocsBinding = this;
        synchronized (this) {
            viewAttachmentDocsBinding.mDirtyFlags = 1L;
        }
        // The flag is set first, so a scheduled rebind and hasPendingBindings both see the pending
        // state.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
