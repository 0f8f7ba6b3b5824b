/*
 * Binds the image group preview item, which exposes no views of its own; the binding serves as a
 * typed handle returned by bind and inflate for item_image_group_preview.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class ItemImageGroupPreviewBinding extends ViewDataBinding {

  /**
   * Takes the local field count first, unlike the other bindings, and reorders the arguments for
   * the parent constructor, so callers choose how many observed fields it has.
   */
  public ItemImageGroupPreviewBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemImageGroupPreviewBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ItemImageGroupPreviewBinding) ViewDataBinding.bind(null, view, R.layout.item_image_group_preview);
  }

  public static ItemImageGroupPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ItemImageGroupPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_image_group_preview, root, attachToRoot, null);
  }
}
