package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.DataBindingUtil;
import databinding.ViewDataBinding;

/**
 * Abstract binding for a group separator holding a single text view and no observed fields.
 */
public abstract class ViewAppsGroupSeparatorBinding extends ViewDataBinding {

  public final TextView separatorText;

  public ViewAppsGroupSeparatorBinding(Object obj, View view, TextView separatorText) {
    super(0, view, obj);
    this.separatorText = separatorText;
  }

  public static ViewAppsGroupSeparatorBinding bind(View view) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Throws a cast error if the view is from another layout.
    return (ViewAppsGroupSeparatorBinding) ViewDataBinding.G0(R.layout.view_apps_group_separator, view, null);
  }

  public static ViewAppsGroupSeparatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The parent is used for layout parameters; attachToParent decides whether the view is added
    // to it.
    return (ViewAppsGroupSeparatorBinding) ViewDataBinding.inflate(layoutInflater, R.layout.view_apps_group_separator, viewGroup, attachToParent, null);
  }
}
