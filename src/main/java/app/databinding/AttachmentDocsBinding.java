package app.databinding;

import android.view.View;

import com.quaranix.messenger.android.views.AttachmentDocs;

/**
 * Binding for one document attachment view, holding only a single rebind bit.
 */
public final class AttachmentDocsBinding extends AdapterItemCommentAttachmentDocBinding {

  public long mDirtyFlags;

  public AttachmentDocsBinding(Object bindingComponent,
      View root, AttachmentDocs doc) {
    super(bindingComponent, root, doc);
  }

  @Override
  public final void M0() {
    synchronized (this) {
      // One bit is enough because no observed fields exist; K0 stays true until H0 clears it.
      mDirtyFlags = 0x1L;
    }
    S0();
  }

  @Override
  public final boolean K0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean Q0(int localFieldId, int fieldId, Object object) {
    // Always false, because there are no observed fields to report changes.
    return false;
  }

  @Override
  public final void H0() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
