/*
 * Abstract data-binding holder for view_search_filters_group_separator that exposes a title text
 * and a subtitle text. bind wraps an existing view and inflate creates one; both resolve the
 * concrete subclass through ViewDataBinding by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.quaranix.geiger.engage.android.R;

public abstract class ViewSearchFiltersGroupSeparatorBinding extends ViewDataBinding {
  public final TextView subtitleText;

  public final TextView titleText;

  public ViewSearchFiltersGroupSeparatorBinding(Object _bindingComponent, View _root,
      TextView subtitleText, TextView titleText) {
    // With 0 local fields, the base class observes nothing for this layout.
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static ViewSearchFiltersGroupSeparatorBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must come from view_search_filters_group_separator, or the cast fails.
    return (ViewSearchFiltersGroupSeparatorBinding) ViewDataBinding.bind(null, view, R.layout.view_search_filters_group_separator);
  }

  public static ViewSearchFiltersGroupSeparatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ViewSearchFiltersGroupSeparatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_filters_group_separator, root, attachToRoot, null);
  }
}
