/*
 * Concrete binding for a search filter row. It finds the container, icon, name and selection views
 * by id, passes three of them to the parent, and runs the same flag-only rebind cycle as the other
 * concrete item bindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class SearchFilterItemBinding extends AdapterItemSearchFilterBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchFilterItemContainer, 1);
    sViewsWithIds.put(R.id.filterIcon, 2);
    sViewsWithIds.put(R.id.filterName, 3);
    sViewsWithIds.put(R.id.selected, 4);
  }

  public long mDirtyFlags = -1L;

  public SearchFilterItemBinding(View root) {
    // Five slots: index 0 is the root FrameLayout and 1 to 4 are the ids mapped above.
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private SearchFilterItemBinding(View root, Object[] bindings) {
    // The parent's order is name text, container, selection image, so the slots are read as 3, 1,
    // 4.
    super(null, root, (TextView) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[4]);
    ((FrameLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view so the library can find it from the view.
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
      // True right after construction, because the constructor's invalidateAll leaves the flags at
      // 0x1.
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
