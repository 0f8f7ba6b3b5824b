/*
 * Binds a card layout with one image and one text view to a binding that has no variables. The
 * constructor maps the views, casts slots 1 and 2 into the superclass with null as the last
 * argument, and tags the root with this binding. Rebinding only sets and clears the single dirty
 * flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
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
    // Three slots: the card root at 0, plus the image and text view found through sViewsWithIds.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private BurgerMenuItemBinding2(final View root, final Object[] bindings) {
    super(root, (ImageView) bindings[1], (TextView) bindings[2], null);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flag to 0x1 and requests a first rebind, so hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
