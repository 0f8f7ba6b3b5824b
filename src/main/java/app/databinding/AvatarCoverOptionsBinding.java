package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;

/**
 * Concrete binding for the avatar or cover bottom sheet. It has no variables, so binding only
 * clears the dirty flags.
 */
public final class AvatarCoverOptionsBinding extends BottomSheetEditAvatarOrCoverLayoutBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The indexes 1 to 4 must match the positions of the bindings array passed to super below.
    // Index 0 is the root layout.
    sViewsWithIds.put(R.id.changeAvatarOrCoverLayout, 1);
    sViewsWithIds.put(R.id.changeAvatarOrCoverText, 2);
    sViewsWithIds.put(R.id.deleteAvatarOrCoverLayout, 3);
    sViewsWithIds.put(R.id.deleteAvatarOrCoverText, 4);
  }

  public AvatarCoverOptionsBinding(View root) {
    // Five slots are needed: the root plus the four views listed in sViewsWithIds.
    this(root, s5.j_2.O0(root, 5, null, sViewsWithIds));
  }

  private AvatarCoverOptionsBinding(View root, Object[] bindings) {
    super((Object) null, root, (LinearLayout) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root so this binding can be found again from the view.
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
