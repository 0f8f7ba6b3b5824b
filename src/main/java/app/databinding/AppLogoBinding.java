package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

/**
 * Concrete binding for the menu screen's app logo. It has no variables, so executing only resets
 * the flags.
 */
public final class AppLogoBinding extends MenuScreenBottomViewContentBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appLogo, 1);
  }

  public AppLogoBinding(View root) {
    // Two slots are needed: the root at index 0 and the logo at index 1.
    this(root, s5.j_2.O0(root, 2, null, sViewsWithIds));
  }

  private AppLogoBinding(View root, Object[] bindings) {
    // Zero observed fields, so Q0 never has anything to handle.
    super(0, root, null);
    // This local is unused. The logo is read from the array only to match the layout.
    ImageView appLogo = (ImageView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    M0();
  }

  // marks all bindings dirty and requests a rebind
  @Override
  public final void M0() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    S0();
  }

  // reports whether bindings are pending
  @Override
  public final boolean K0() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // no observed fields in this layout
  @Override
  public final boolean Q0(int localFieldId, int fieldId, Object object) {
    return false;
  }

  // executes pending bindings
  @Override
  public final void H0() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
