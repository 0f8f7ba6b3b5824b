package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Single text view binding with no bound expressions; the flags only track a requested rebind.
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
  public final boolean Q0(int localFieldId, int fieldId, Object object) {
    // Nothing is observed, so change notices are never handled.
    return false;
  }

  public ViewTextOnlyBinding(Object obj, View view, TextView textView) {
    super(obj, view, textView);
  }
}
