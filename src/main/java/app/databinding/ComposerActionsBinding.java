/*
 * Binds a row of four image buttons (expand, attachment, camera and gallery) inside a constraint
 * layout. It only maps the views and hands them to the parent binding. Nothing is observed, so its
 * dirty flag just marks a pending pass, which executeBindings clears.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ComposerActionsBinding extends ChatImageButtonsBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    // Slot numbers index the five-entry array from mapBindings; slot 0 is the root constraint
    // layout.
    sparseIntArray.put(R.id.expandButton, 1);
    sparseIntArray.put(R.id.attachmentButton, 2);
    sparseIntArray.put(R.id.cameraButton, 3);
    sparseIntArray.put(R.id.galleryButton, 4);
  }

  public ComposerActionsBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewsWithIds));
  }

  private ComposerActionsBinding(View view, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: attachment (2), camera (3),
    // expand (1), gallery (4).
    super(null, view, ((ImageButton) bindings[2]), ((ImageButton) bindings[3]), ((ImageButton) bindings[1]), ((ImageButton) bindings[4]));
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There are no expressions to evaluate, so clearing the flag is the whole pass and
      // hasPendingBindings turns false.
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
