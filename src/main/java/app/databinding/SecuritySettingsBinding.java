/*
 * Binds the security settings screen: a fingerprint header and switch, plus pass-code and
 * change-password rows bound as SettingsItemBinding. It binds no data. After mapping it clears the
 * two layout tags and requests one pass that only resets the flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;


public final class SecuritySettingsBinding extends FragmentSecurityBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.security_fragment_pass_code, 2);
    sparseIntArray.put(R.id.security_fragment_change_password, 3);
    sparseIntArray.put(R.id.passCodeSeparator, 4);
    sparseIntArray.put(R.id.fingerPrintHeader, 5);
    sparseIntArray.put(R.id.fingerPrintSwitch, 6);
  }

  public SecuritySettingsBinding(View view) {
    // Seven slots: 0 and 1 the two linear layouts, 2 pass-code row, 3 change-password row, 4
    // separator, 5 fingerprint header, 6 switch.
    this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewsWithIds));
  }

  private SecuritySettingsBinding(View view, Object[] bindings) {
    // Each settings row is bound only when its view was found; a missing row reaches the parent as
    // null instead of failing. The change-password row (3) is passed before the pass-code row (2).
    super(null, view, ((TextView) bindings[5]), ((SwitchMaterial) bindings[6]), bindings[3] != null ? SettingsItemBinding.bind((View) bindings[3]) : null, bindings[2] != null ? SettingsItemBinding.bind((View) bindings[2]) : null);
    this.dirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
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
      // Flag 1 means a pass is pending; there are no expressions to recompute.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
