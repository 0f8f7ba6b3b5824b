package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binds a single text view and no data; its dirty flag only marks whether a pass is pending, and
 * executeBindings just clears it.
 */
public final class ViewTextOnlyBinding extends AdapterItemHomepageWidgetButtonBinding {

  public long dirtyFlags;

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
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Flags start at 0 because this constructor does not call invalidateAll.
   */
  public ViewTextOnlyBinding(Object obj, View view, TextView textView) {
    super(obj, view, textView);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
