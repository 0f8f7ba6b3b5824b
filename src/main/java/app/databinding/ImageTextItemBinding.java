/*
 * Binds an image-and-text item whose layout has several root views, so bindings are mapped across
 * an array of roots rather than one view. It binds no data, and the dirty flag only marks a
 * pending pass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class ImageTextItemBinding extends ViewStoryConfirmedDarkBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.appCompatImageView, 1);
    sparseIntArray.put(R.id.appCompatTextView, 2);
  }

  public ImageTextItemBinding(View[] views) {
    // Mapping over all roots fills three slots: 0 the constraint layout, 1 the image, 2 the text.
    this(views, ViewDataBinding.mapBindings(null, views, 3, null, viewsWithIds));
  }

  private ImageTextItemBinding(View[] views, Object[] bindings) {
    // The first root stands in as the binding's single root view.
    super(0, views[0], null);
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags each root with this binding, so the binding can be found from any of them.
    setRootTag(views);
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
      // Flag 1 means a pass is pending; executeBindings only resets it.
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
