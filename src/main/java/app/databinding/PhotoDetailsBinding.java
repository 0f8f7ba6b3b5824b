package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.github.chrisbanes.photoview.PhotoView;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Binding for the photo details item layout, which wraps a single PhotoView and observes nothing.
 */
public abstract class PhotoDetailsBinding extends ViewDataBinding {
  public final PhotoView photoView;

  public PhotoDetailsBinding(Object _bindingComponent, View _root,
      PhotoView photoView) {
    super(0, _root, _bindingComponent);
    this.photoView = photoView;
  }

  public static PhotoDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The cast depends on the layout id mapping to a subclass of this binding.
    return (PhotoDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_photo_details, root, attachToRoot, null);
  }

  public static PhotoDetailsBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view passed in must be inflated from the photo details layout.
    return (PhotoDetailsBinding) ViewDataBinding.bind(R.layout.adapter_item_photo_details, view, null);
  }
}
