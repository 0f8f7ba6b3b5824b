/*
 * Concrete ViewItemChannelFilesDocumentBinding for the document preview, with no variables. Its
 * only state is a dirty flag that invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

public final class FilePreviewDocumentBinding extends ViewItemChannelFilesDocumentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Gives the view with id filePreviewDocument slot 1 in a mapBindings array.
        sparseIntArray.put(R.id.filePreviewDocument, 1);
    }

    /**
     * mDirtyFlags is not set here, so it starts at 0, and hasPendingBindings reports false until
     * invalidateAll runs.
     */
    public FilePreviewDocumentBinding(View view, ConstraintLayout layout, AttachmentDocs docs, Object obj) {
        super(view, layout, docs, obj);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so a field change never sets mDirtyFlags.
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
