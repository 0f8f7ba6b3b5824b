package app.databinding;

import android.view.View;

import com.quaranix.messenger.android.views.AttachmentWithPreview;

/**
 * Wraps a single AttachmentWithPreview and has no bound variables.
 */
public final class AttachmentPreviewBinding extends CommentAttachmentImageBinding {

    /**
     * Starts at zero and the constructor does not call M0, so the first pass waits for an explicit
     * M0.
     */
    public long mDirtyFlags;

    public AttachmentPreviewBinding(final Object bindingComponent, final View root, final AttachmentWithPreview attachmentPreview) {
        super(bindingComponent, root,
                attachmentPreview
        );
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
        // Nothing is observed, so change notices are ignored.
        return false;
    }

    @Override
    public final void H0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
