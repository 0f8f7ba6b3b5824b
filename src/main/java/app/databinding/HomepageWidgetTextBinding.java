/*
 * Exposes the single TextView of the homepage widget text item. Its bind and inflate helpers
 * return the concrete binding registered for adapter_item_homepage_widget_text, cast to this type.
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


public abstract class HomepageWidgetTextBinding extends ViewDataBinding {
    public final TextView widgetText;

    public HomepageWidgetTextBinding(Object _bindingComponent, View _root, TextView widgetText2) {
        // No observable local fields are registered for this layout.
        super(_bindingComponent, _root, 0);
        this.widgetText = widgetText2;
    }

    public static HomepageWidgetTextBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageWidgetTextBinding) ViewDataBinding.bind(null, root, R.layout.adapter_item_homepage_widget_text);
    }

    /**
     * attachToRoot is passed straight through, so with true the inflated view is added to root.
     */
    public static HomepageWidgetTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageWidgetTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_text, root, attachToRoot, null);
    }
}
