package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for a callout widget with one text view and no observed fields.
 */
public abstract class HomepageWidgetCalloutBinding extends s5.j_2 {
    public final TextView calloutText;

    public HomepageWidgetCalloutBinding(Object bindingComponent, View contentView, TextView calloutText) {
        super(0, contentView, bindingComponent);
        this.calloutText = calloutText;
    }

    public static HomepageWidgetCalloutBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflate and bind both use the callout layout id with no binding component.
        return (HomepageWidgetCalloutBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget_callout, root, attachToRoot, null);
    }

    public static HomepageWidgetCalloutBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (HomepageWidgetCalloutBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget_callout, view, null);
    }
}
