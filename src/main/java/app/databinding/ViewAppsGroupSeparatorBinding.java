/*
 * Abstract data-binding holder for a group separator that exposes its single text view. bind and
 * inflate pass view_apps_group_separator to ViewDataBinding, which returns the concrete subclass
 * for that layout.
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


public abstract class ViewAppsGroupSeparatorBinding extends ViewDataBinding {

  public final TextView separatorText;

  public ViewAppsGroupSeparatorBinding(Object obj, View view, TextView separatorText) {
    // Zero local observable fields: the separator binds no data of its own.
    super(obj, view, 0);
    this.separatorText = separatorText;
  }

  public static ViewAppsGroupSeparatorBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ViewAppsGroupSeparatorBinding) ViewDataBinding.bind(null, view, R.layout.view_apps_group_separator);
  }

  public static ViewAppsGroupSeparatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // attachToParent decides whether the new root is added to viewGroup or only takes its layout
    // params.
    return (ViewAppsGroupSeparatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_apps_group_separator, viewGroup, attachToParent, null);
  }
}
