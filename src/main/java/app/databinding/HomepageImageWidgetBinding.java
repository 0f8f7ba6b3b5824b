package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the homepage image widget. It holds the card, the image and the badge.
 */
public abstract class HomepageImageWidgetBinding extends s5.j_2 {

  public final CardView cardView;

  public final AppCompatImageView imageView;

  public final AppCompatImageView badgeImage;

  public HomepageImageWidgetBinding(Object _bindingComponent, View _root,
      CardView cardView, AppCompatImageView imageView, AppCompatImageView badgeImage) {
    // Zero observed fields, so the images are set by the caller.
    super(0, _root, _bindingComponent);
    this.cardView = cardView;
    this.imageView = imageView;
    this.badgeImage = badgeImage;
  }

  public static HomepageImageWidgetBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast requires that adapter_item_homepage_widget_image maps to a subclass of this type.
    return (HomepageImageWidgetBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget_image, view, null);
  }

  public static HomepageImageWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (HomepageImageWidgetBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget_image, root, attachToRoot, null);
  }
}
