package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Concrete binding for the new colleagues section on the contacts home screen.
 */
public final class NewColleaguesBinding extends ViewNewColleaguesBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesContainer, 1);
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesHeader, 2);
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesClear, 3);
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesList, 4);
  }

  public NewColleaguesBinding(View root) {
    // Five slots are needed: the root plus the four views listed in sViewsWithIds.
    this(root, s5.j_2.O0(root, 5, null, sViewsWithIds));
  }

  private NewColleaguesBinding(View root, Object[] bindings) {
    // The argument order differs from the index order. Index 3, the clear icon, is passed first,
    // so keep the casts matched to the indexes.
    super((Object) null, root, (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can be recovered from the view.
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
