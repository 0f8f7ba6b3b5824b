/*
 * Concrete binding for a list separator that shows one text. Its rebind cycle sets a single dirty
 * bit on invalidateAll and clears it on executeBindings without touching the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class UnreadBadgeBinding extends ViewGrayListSeparatorBinding {

  /**
   * Zero until invalidateAll sets 0x1.
   */
  public long mDirtyFlags;

  public UnreadBadgeBinding(Object bindingComponent,
      View root, TextView separatorText) {
    super(bindingComponent, root, separatorText);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Changes to observed fields never trigger a rebind here.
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
