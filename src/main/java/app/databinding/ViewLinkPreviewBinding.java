/*
 * Holds the views of a link preview: a container, an image and an icon, and the title and URL
 * texts. inflate builds view_link_preview and bind wraps an existing one, both through
 * ViewDataBinding with no binding component.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class ViewLinkPreviewBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final ImageView image;

  public final TextView title;

  public final TextView url;

  /**
   * Arguments run container, image, title, icon, url. image and icon are both ImageView, and title
   * and url are both TextView, so a swap compiles and wires the wrong view.
   */
  public ViewLinkPreviewBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView image, TextView title, ImageView icon, TextView url) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.title = title;
    this.url = url;
  }

  public static ViewLinkPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the preview is also added to root.
    return (ViewLinkPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_link_preview, root, attachToRoot, null);
  }

  public static ViewLinkPreviewBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ViewLinkPreviewBinding) ViewDataBinding.bind(null, view, R.layout.view_link_preview);
  }
}
