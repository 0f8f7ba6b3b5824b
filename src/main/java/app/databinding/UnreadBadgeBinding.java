package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding with one dirty bit and no observed fields, so only a full rebind ever marks it dirty.
 */
public final class UnreadBadgeBinding extends ViewGrayListSeparatorBinding {

  public long mDirtyFlags;

  public UnreadBadgeBinding(Object bindingComponent,
      View root, TextView separatorText) {
    super(bindingComponent, root, separatorText);
  }

  @Override
  public final void M0() {
    synchronized (this) {
      // Sets the single "rebind all" bit before scheduling, so K0 reports pending work until H0
      // runs.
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
    // No observable fields are tracked, so no change ever invalidates this binding.
    return false;
  }

  @Override
  public final void H0() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
