/*
 * Keeps the disabled-commenting message's text view refreshed and holds no view model value of its
 * own. Two events mark the binding dirty: a change in the LiveData watched at local field 0, and a
 * call to invalidateAll. Both set bits in dirtyFlags under the instance lock. The next
 * executeBindings takes and clears those bits together, then writes the text view's current text
 * back into it.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;


public final class ConstrainedTextBinding extends ViewDisabledCommentingMessageBinding  {
  /**
   * Pending-work bits: 0x1 is set when the LiveData at local field 0 changes, 0x2 by
   * invalidateAll. The field is read and written only inside synchronized(this).
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared in one locked step. A bit set while the rebind runs is then
    // kept for the next pass rather than wiped out after it.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // On either bit the text stays as the comments screen wrote it; no view model value is read here.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.disabledText, this.disabledText.getText());
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation always reaches
      // the setText call.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeVmDisabledCommentingText((LiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeVmDisabledCommentingText(LiveData VmDisabledCommentingText, int fieldId) {
    // Only fieldId 0 marks the binding dirty and returns true. Any other id returns false, and no
    // rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public ConstrainedTextBinding(Object bindingComponent, View root,
      ConstraintLayout disabledCommentingView, MaterialTextView disabledText) {
    super(bindingComponent, root, disabledCommentingView, disabledText);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
