/*
 * Abstract data-binding base for the homepage image widget item, exposing its card, main image and
 * badge image. bind and inflate let the library build the layout's concrete binding and cast it to
 * this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public abstract class HomepageImageWidgetBinding extends ViewDataBinding {

  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final AppCompatImageView badgeImage;

  public HomepageImageWidgetBinding(Object _bindingComponent, View _root,
      CardView cardView, AppCompatImageView imageView, AppCompatImageView badgeImage) {
    // No local fields are observed, so this item has no change listeners.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
  }

  public static HomepageImageWidgetBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast holds only when the view came from the homepage image widget layout, because the
    // library picks the binding class by layout id.
    return (HomepageImageWidgetBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_image);
  }

  public static HomepageImageWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (HomepageImageWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_image, root, attachToRoot, null);
  }
}
