/*
 * Binds a compact contact item with an avatar image and a name text inside a constraint layout. It
 * maps three views, gives the image and name to the parent with null as the last argument, and
 * observes nothing. Its dirty flag only marks a pending pass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ContactSmallItemBinding extends ItemTargetsBottomSheetBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Slot 0 is the root layout; slots 1 and 2 are the image and the name.
    sparseIntArray.put(R.id.avatar_view_image, 1);
    sparseIntArray.put(R.id.itemContactSmallName, 2);
  }

  public ContactSmallItemBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewsWithIds));
  }

  private ContactSmallItemBinding(View view, Object[] bindings) {
    super(view, ((ImageView) bindings[1]), ((TextView) bindings[2]), null);
    // All bits set until invalidateAll replaces them with 1 and requests the first pass.
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flag is the whole pass.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so every change is reported as unhandled.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
