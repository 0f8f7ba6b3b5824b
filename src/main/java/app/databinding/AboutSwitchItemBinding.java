/*
 * Binds a layout of two text views, a switch and a guideline to a binding that has no bound
 * variables, so each rebind only clears a dirty flag. The public constructor has the data binding
 * library map the view tree into a slot array. The private constructor casts those slots into the
 * superclass fields, tags the root with this binding and marks it dirty.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AboutSwitchItemBinding extends AboutScreenItemViewSwitchBinding {

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root view, so the ids start at
   * slot 1 and mapBindings is asked for 5 slots.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.aboutScreenSwitchItemText, 1);
    sViewsWithIds.put(R.id.aboutScreenSwitchItemInfoText, 2);
    sViewsWithIds.put(R.id.switchButton, 3);
    sViewsWithIds.put(R.id.textGuideline, 4);
  }

  public long mDirtyFlags = -1L;

  public AboutSwitchItemBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
  }

  private AboutSwitchItemBinding(final View root, final Object[] bindings) {
    super(null, root, (TextView) bindings[2]
      , (TextView) bindings[1]
      , (SwitchMaterial) bindings[3]
      );
    Guideline textGuideline = (Guideline) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, the null entry in the mapping below. Any pending rebind therefore
        // shows as a nonzero value until executeBindings zeroes it.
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
