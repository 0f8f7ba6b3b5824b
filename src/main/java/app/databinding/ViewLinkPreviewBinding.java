package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Holds a link preview card: an image, an icon, a title, and a url text.
 */
public abstract class ViewLinkPreviewBinding extends s5.j_2 {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final ImageView image;

  public final TextView title;

  public final TextView url;

  public ViewLinkPreviewBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView image, TextView title, ImageView icon, TextView url) {
    super(0, _root, _bindingComponent);
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.title = title;
    this.url = url;
  }

  public static ViewLinkPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The layout id picks which concrete binding class is created; the cast fails if the layout
    // maps to another type.
    return (ViewLinkPreviewBinding) s5.j_2.L0(inflater, R.layout.view_link_preview, root, attachToRoot, null);
  }

  public static ViewLinkPreviewBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from this same layout, or the cast fails.
    return (ViewLinkPreviewBinding) s5.j_2.G0(R.layout.view_link_preview, view, null);
  }
}
