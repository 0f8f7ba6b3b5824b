package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import binding.BindingUtil;
import binding.DataBindingBase;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a search filter group header with a title and a subtitle. It observes no fields.
 */
public abstract class ViewSearchFiltersGroupSeparatorBinding extends DataBindingBase {
  public final TextView subtitleText;

  public final TextView titleText;

  public ViewSearchFiltersGroupSeparatorBinding(Object _bindingComponent, View _root,
      TextView subtitleText, TextView titleText) {
    super(0, _root, _bindingComponent);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static ViewSearchFiltersGroupSeparatorBinding bind(View view) {
    // The mapper is read but never used.
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (ViewSearchFiltersGroupSeparatorBinding) DataBindingBase.bindLayout(R.layout.view_search_filters_group_separator, view, null);
  }

  public static ViewSearchFiltersGroupSeparatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (ViewSearchFiltersGroupSeparatorBinding) DataBindingBase.inflateLayout(inflater, R.layout.view_search_filters_group_separator, root, attachToRoot, null);
  }
}
