/*
 * Abstract data-binding base for the bookmark widget row, exposing its icon, title and subtitle
 * views. bind and inflate let the library build the concrete binding registered for that layout,
 * then cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;

public abstract class BookmarkWidgetItemBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public BookmarkWidgetItemBinding(View _root, ImageView iconImage, TextView titleText,
      TextView subtitleText, Object _bindingComponent) {
    // The 0 means this layout observes no local fields, so no change listeners are set up.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static BookmarkWidgetItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The library chooses the binding class by the view's layout id, so the cast holds only for
    // views inflated from this row layout.
    return (BookmarkWidgetItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_bookmark_widget_item_view);
  }

  public static BookmarkWidgetItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (BookmarkWidgetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_bookmark_widget_item_view, root, attachToRoot, null);
  }
}
