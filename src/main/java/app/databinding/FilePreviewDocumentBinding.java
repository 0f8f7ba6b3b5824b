package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Concrete document preview binding with one id-only view and nothing observed, so it only tracks
 * a single invalidation bit.
 */
public final class FilePreviewDocumentBinding extends ViewItemChannelFilesDocumentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.filePreviewDocument, 1);
    }

    public FilePreviewDocumentBinding(View view, ConstraintLayout layout, AttachmentDocs docs, Object obj) {
        super(view, layout, docs, obj);
    }

    /**
     * True until H0 clears the flag set by M0.
     */
    @Override
    public final boolean K0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
