/*
 * Binding for an attachment preview layout that hands its single preview view to the parent class
 * and binds no data. Its one dirty bit is set by invalidateAll and cleared by executeBindings, and
 * no field changes are observed.
 */
package app.databinding;

import android.view.View;

import com.quaranix.messenger.android.views.AttachmentWithPreview;

public final class AttachmentPreviewBinding extends CommentAttachmentImageBinding {

    /**
     * Has no initializer and the constructor sets nothing, so it is 0. hasPendingBindings
     * therefore reports false until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;

    public AttachmentPreviewBinding(final Object bindingComponent, final View root, final AttachmentWithPreview attachmentPreview) {
        super(bindingComponent, root,
                attachmentPreview
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
