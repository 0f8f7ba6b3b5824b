package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;

/**
 * Concrete avatar binding. It passes the views through to its parent and has no variables to bind.
 */
public final class AvatarViewBinding extends ViewAvatarBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_view_image, 1);
    sViewsWithIds.put(R.id.avatar_view_initials_text, 2);
  }

  /**
   * This constructor neither tags the root nor calls M0, so nothing is pending after construction.
   */
  public AvatarViewBinding(Object _bindingComponent, View _root, FrameLayout card, ImageView image, TextView initialsText) {
    super(_bindingComponent, _root, card, image, initialsText);
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // reports whether bindings are pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // no observed fields in this layout
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // executes pending bindings
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
