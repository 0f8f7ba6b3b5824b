/*
 * Binds the new colleagues section of the contacts home screen. It maps the section's views, hands
 * them to the parent binding and tags the root, and its executeBindings writes to no view, only
 * clearing the pending flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public final class NewColleaguesBinding extends ViewNewColleaguesBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These fill slots 1 to 4 of the array built by mapBindings; slot 0 holds the LinearLayout
    // whose tag the constructor clears.
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesContainer, 1);
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesHeader, 2);
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesClear, 3);
    sViewsWithIds.put(R.id.contactsHomeNewColleaguesList, 4);
  }

  public NewColleaguesBinding(View root) {
    // The 5 is the array length: that LinearLayout plus the four mapped views.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private NewColleaguesBinding(View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: slot 3 (the image) comes
    // first, then 1, 2 and 4.
    super((Object) null, root, (AppCompatImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[4]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets the library find this instance again from
    // the root view.
    root.setTag(R.id.dataBinding, this);
    // Field initializers have already set every dirty bit by now; invalidateAll narrows the flag
    // to 0x1 and requests a rebind, and that pass just clears it.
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
