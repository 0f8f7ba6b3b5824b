/*
 * Abstract data-binding base for the homepage widget callout row, which holds a single text view.
 * Its static methods inflate or bind adapter_item_homepage_widget_callout through the data-binding
 * library.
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

public abstract class HomepageWidgetCalloutBinding extends ViewDataBinding {
    public final TextView calloutText;

    /**
     * Registers no observable fields (count 0) and keeps the callout text view as passed.
     */
    public HomepageWidgetCalloutBinding(Object bindingComponent, View contentView, TextView calloutText) {
        super(bindingComponent, contentView, 0);
        this.calloutText = calloutText;
    }

    /**
     * Inflates the callout layout, adding it to root only when attachToRoot is true.
     */
    public static HomepageWidgetCalloutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageWidgetCalloutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_callout, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from the callout layout.
     */
    public static HomepageWidgetCalloutBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageWidgetCalloutBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_callout);
    }
}
