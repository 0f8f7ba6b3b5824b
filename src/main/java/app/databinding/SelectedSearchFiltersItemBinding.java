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

/**
 * Holds the views of one selected search filter chip, a label and an icon.
 */
public abstract class SelectedSearchFiltersItemBinding extends ViewDataBinding {
  public final TextView label;

  public final ImageView icon;

  public SelectedSearchFiltersItemBinding(View _root, ImageView icon, TextView label,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.label = label;
    this.icon = icon;
  }

  public static SelectedSearchFiltersItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The layout id picks which concrete binding class is created; the cast fails if that layout
    // does not map to this type.
    return (SelectedSearchFiltersItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_selected_search_filters, root, attachToRoot, null);
  }

  public static SelectedSearchFiltersItemBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must already be inflated from this same layout, or the cast fails.
    return (SelectedSearchFiltersItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_selected_search_filters);
  }
}
