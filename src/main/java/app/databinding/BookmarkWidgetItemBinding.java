package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a bookmark widget item. Unlike its siblings, the binding component comes last in the
 * constructor.
 */
public abstract class BookmarkWidgetItemBinding extends s5.j_2 {

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public BookmarkWidgetItemBinding(View _root, ImageView iconImage, TextView titleText,
      TextView subtitleText, Object _bindingComponent) {
    // Zero observed fields, so there is nothing to watch for changes.
    super(0, _root, _bindingComponent);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static BookmarkWidgetItemBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast requires that adapter_bookmark_widget_item_view maps to a subclass of this type.
    return (BookmarkWidgetItemBinding) s5.j_2.G0(R.layout.adapter_bookmark_widget_item_view, view, null);
  }

  public static BookmarkWidgetItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (BookmarkWidgetItemBinding) s5.j_2.L0(inflater, R.layout.adapter_bookmark_widget_item_view, root, attachToRoot, null);
  }
}
