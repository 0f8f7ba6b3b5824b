/*
 * Typed handle on the single text view of the adapter_item_homepage_widget_button layout, with no
 * variables and a local field count of 0.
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


public abstract class AdapterItemHomepageWidgetButtonBinding extends ViewDataBinding {
    public final TextView buttonText;

    public AdapterItemHomepageWidgetButtonBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.buttonText = textView;
    }

    /**
     * Wraps a view that is already the root of this layout; the cast assumes the library mapped
     * that view to this binding class.
     */
    public static AdapterItemHomepageWidgetButtonBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemHomepageWidgetButtonBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_button);
    }

    /**
     * Inflates the layout and binds it in one step; z decides whether the new view is attached to
     * viewGroup.
     */
    public static AdapterItemHomepageWidgetButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemHomepageWidgetButtonBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_homepage_widget_button, viewGroup, z, null);
    }
}
