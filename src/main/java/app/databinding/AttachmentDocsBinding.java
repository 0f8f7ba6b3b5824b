/*
 * A concrete document attachment binding whose rebind cycle writes nothing to views. invalidateAll
 * sets a dirty bit and asks for a rebind, and executeBindings only clears the bits.
 */
package app.databinding;

import android.view.View;

import com.quaranix.messenger.android.views.AttachmentDocs;

public final class AttachmentDocsBinding extends AdapterItemCommentAttachmentDocBinding {

  /**
   * Starts at 0, so no bindings are pending until invalidateAll runs.
   */
  public long mDirtyFlags;

  public AttachmentDocsBinding(Object bindingComponent,
      View root, AttachmentDocs doc) {
    super(bindingComponent, root, doc);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag used; any nonzero value makes hasPendingBindings return true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field triggers a rebind here.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
