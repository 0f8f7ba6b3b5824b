package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class BurgerMenuItemBinding2 extends BurgerMenuItemBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.burgerMenuItemImage, 1);
    sViewsWithIds.put(R.id.burgerMenuItemText, 2);
  }

  public long mDirtyFlags = -1L;

  public BurgerMenuItemBinding2(final View root) {
    // Three slots: the root at 0 and the tagged views at 1 and 2. No includes are passed.
    this(root, s5.j_2.O0(root, 3, null, sViewsWithIds));
  }

  private BurgerMenuItemBinding2(final View root, final Object[] bindings) {
    super(root, (ImageView) bindings[1], (TextView) bindings[2], null);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    M0();
  }

  @Override
  public final void M0() {
    synchronized(this) {
        // 0x1 is the only bit; nothing observable is bound, so it only marks the initial pass.
        mDirtyFlags = 0x1L;
    }
    S0();
  }

  @Override
  public final boolean K0() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean Q0(final int localFieldId, final int fieldId, final Object object) {
    // No observed fields exist, so any change notice is ignored.
    return false;
  }

  @Override
  public final void H0() {
    synchronized(this) {
      // Clearing is the whole pass; no view takes a bound value.
      mDirtyFlags = 0L;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
