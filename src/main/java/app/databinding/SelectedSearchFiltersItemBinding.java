package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Holds the views of one selected search filter chip, a label and an icon.
 */
public abstract class SelectedSearchFiltersItemBinding extends s5.j_2 {
  public final TextView label;

  public final ImageView icon;

  public SelectedSearchFiltersItemBinding(View _root, ImageView icon, TextView label,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.label = label;
    this.icon = icon;
  }

  public static SelectedSearchFiltersItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The layout id picks which concrete binding class is created; the cast fails if that layout
    // does not map to this type.
    return (SelectedSearchFiltersItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_selected_search_filters, root, attachToRoot, null);
  }

  public static SelectedSearchFiltersItemBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must already be inflated from this same layout, or the cast fails.
    return (SelectedSearchFiltersItemBinding) s5.j_2.G0(R.layout.adapter_item_selected_search_filters, view, null);
  }
}
