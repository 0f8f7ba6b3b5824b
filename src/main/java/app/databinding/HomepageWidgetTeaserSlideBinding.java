package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Binding for the teaser slide item layout; it declares no observable fields, so the base
 * constructor is given a count of zero.
 */
public abstract class HomepageWidgetTeaserSlideBinding extends ViewDataBinding {
  public final AppCompatImageView firstImage;

  public final ConstraintLayout container;

  public final AppCompatImageView secondImage;

  public final TextView titleText;

  public HomepageWidgetTeaserSlideBinding(Object _bindingComponent, View _root,
      AppCompatImageView firstImage, ConstraintLayout container, AppCompatImageView secondImage,
      TextView titleText) {
    super(0, _root, _bindingComponent);
    this.firstImage = firstImage;
    this.container = container;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  public static HomepageWidgetTeaserSlideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The mapper is read and left unused; the lookup goes through the layout id alone.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The cast holds only while this layout id resolves to a subclass of this type.
    return (HomepageWidgetTeaserSlideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_teaser_slide, root, attachToRoot, null);
  }

  public static HomepageWidgetTeaserSlideBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds an already inflated view; the view must come from the teaser slide layout or the cast
    // fails.
    return (HomepageWidgetTeaserSlideBinding) ViewDataBinding.bind(R.layout.adapter_item_homepage_widget_teaser_slide, view, null);
  }
}
