/*
 * Concrete binding for the homepage video widget. The card, description, image and title views
 * pass straight to the parent, and a flag-only rebind cycle tracks whether an invalidation is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class VideoWidgetBinding extends AdapterItemHomepageWidgetVideoBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps the widget's view ids to slots 1 to 4; the constructor takes its views directly and
    // does not read this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoWidgetPreviewImage, 1);
    sViewsWithIds.put(R.id.videoWidgetPlayButton, 2);
    sViewsWithIds.put(R.id.videoWidgetTitle, 3);
    sViewsWithIds.put(R.id.videoWidgetDescription, 4);
  }

  public long mDirtyFlags;

  public VideoWidgetBinding(Object bindingComponent,
      View root, CardView videoWidgetContainer,
      TextView videoWidgetDescription,
      AppCompatImageView videoWidgetDuration,
      TextView videoWidgetTitle) {
    super(bindingComponent, root, videoWidgetContainer, videoWidgetDescription, videoWidgetDuration, videoWidgetTitle);
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The field starts at 0, so this is what first makes hasPendingBindings return true.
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
      // Clearing the flags is all an execute does here; the views keep whatever values the caller
      // set.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
