/*
 * Wraps the photo details item, whose only view is a zoomable PhotoView exposed as imageView.
 * There are no variables, so zero fields are observed. inflate creates the item from its layout,
 * and bind attaches to a view that is already inflated.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.github.chrisbanes.photoview.PhotoView;


public abstract class PhotoDetailsBinding extends ViewDataBinding {
  public final PhotoView imageView;

  public PhotoDetailsBinding(Object _bindingComponent, View _root,
      PhotoView photoView) {
    super(_bindingComponent, _root, 0);
    // The photoView parameter is stored as imageView, and callers use that name to set or zoom the
    // image.
    this.imageView = photoView;
  }

  public static PhotoDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (PhotoDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_photo_details, root, attachToRoot, null);
  }

  public static PhotoDetailsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast holds only if the view came from the photo details layout.
    return (PhotoDetailsBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_photo_details);
  }
}
