/*
 * Concrete binding for a message sender row. It locates the sender image, the initial-letter text
 * and the name text by id in the inflated view, hands them to the parent, and registers itself on
 * the root. Its rebind cycle only tracks a dirty flag and writes nothing to views.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class MessageSenderBinding extends AdapterItemGlobalSearchSenderBinding {

  /**
   * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.senderImageView, 1);
    sViewsWithIds.put(R.id.senderImageReplacementInitial, 2);
    sViewsWithIds.put(R.id.senderName, 3);
  }

  /**
   * The constructor ends with invalidateAll, which sets this to 0x1.
   */
  public long mDirtyFlags = -1L;

  public MessageSenderBinding(View root) {
    // Four slots: the root plus the three ids above.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private MessageSenderBinding(View root, Object[] bindings) {
    // Slots 1, 2 and 3 go to the parent in that order, and its last argument is null.
    super(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], null);
    ((CardView) bindings[0]).setTag(null);
    // Tagging the root with dataBinding lets the library find this object from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
