package app.databinding;

import androidx.databinding.ViewDataBinding;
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
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private AvatarCoverOptionsBinding(View root, Object[] bindings) {
    super((Object) null, root, (LinearLayout) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Tags the root so this binding can be found again from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
