/*
 * Holds the four views of a homepage teaser slide item: two images, a container and a title. No
 * fields are observed, so the base gets a count of zero. inflate builds the item's layout through
 * the data binding inflater, and bind attaches to a view that is already inflated. Both cast the
 * result to this type, so the layout resource has to resolve to a subclass of it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public abstract class HomepageWidgetTeaserSlideBinding extends ViewDataBinding {
  public final AppCompatImageView firstImage;

  public final ConstraintLayout container;

  public final AppCompatImageView secondImage;

  public final TextView titleText;

  public HomepageWidgetTeaserSlideBinding(Object _bindingComponent, View _root,
      AppCompatImageView firstImage, ConstraintLayout container, AppCompatImageView secondImage,
      TextView titleText) {
    // 0 is the number of observable local fields this binding registers, because the layout has no
    // variables.
    super(_bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.container = container;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  public static HomepageWidgetTeaserSlideBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passing null as the component means the default binding adapters are used for this layout.
    return (HomepageWidgetTeaserSlideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_teaser_slide, root, attachToRoot, null);
  }

  public static HomepageWidgetTeaserSlideBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (HomepageWidgetTeaserSlideBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_teaser_slide);
  }
}
