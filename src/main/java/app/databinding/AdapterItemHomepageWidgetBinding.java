/*
 * Exposes a binding type with no view fields for the homepage widget row. The static bind and
 * inflate methods look up the binding for its layout through ViewDataBinding and cast it. The
 * constructor lets a subclass choose how many observable fields it tracks.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemHomepageWidgetBinding extends ViewDataBinding {
    public static AdapterItemHomepageWidgetBinding bind(View view) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (AdapterItemHomepageWidgetBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget);
    }

    public static AdapterItemHomepageWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (AdapterItemHomepageWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget, root, attachToRoot, null);
    }

    /**
     * Reorders its arguments for the ViewDataBinding constructor, which takes the component, then
     * the root, then the field count.
     */
    public AdapterItemHomepageWidgetBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
