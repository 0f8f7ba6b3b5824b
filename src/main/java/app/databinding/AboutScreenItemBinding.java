/*
 * Abstract data-binding holder for one about-screen row, keeping its title, subtitle and image
 * views as final fields set once in the constructor. Callers get an instance through bind or
 * inflate, which pass the about_screen_item_view_content layout to ViewDataBinding and cast the
 * returned binding to this type.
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


public abstract class AboutScreenItemBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final ImageView imageView;

  /**
   * Here the root comes first and the binding component last. Zero is passed as the local field
   * count, so no observable values are tracked.
   */
  public AboutScreenItemBinding(View _root, ImageView imageView, TextView title,
      TextView subtitle, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.subtitle = subtitle;
    this.imageView = imageView;
  }

  /** The row's title and subtitle views under the names the about screen reads. */
  public TextView getTitleView() {
    return title;
  }

  public TextView getSubtitleView() {
    return subtitle;
  }

  public static AboutScreenItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (AboutScreenItemBinding) ViewDataBinding.bind(null, view, R.layout.about_screen_item_view_content);
  }

  public static AboutScreenItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (AboutScreenItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_screen_item_view_content, root, attachToRoot, null);
  }
}
