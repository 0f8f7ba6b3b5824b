package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

/**
 * Binding for an about-screen item: an image with a title and subtitle.
 */
public abstract class AboutScreenItemBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final ImageView imageView;

  /**
   * Parameter order differs from sibling bindings here: the binding component comes last and the
   * image before the texts.
   */
  public AboutScreenItemBinding(View _root, ImageView imageView, TextView title,
      TextView subtitle, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.title = title;
    this.subtitle = subtitle;
    this.imageView = imageView;
  }

  public static AboutScreenItemBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view must come from the about screen item layout for the cast to hold.
    return (AboutScreenItemBinding) ViewDataBinding.bind(R.layout.about_screen_item_view_content, view, null);
  }

  public static AboutScreenItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return (AboutScreenItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.about_screen_item_view_content, root, attachToRoot, null);
  }
}
