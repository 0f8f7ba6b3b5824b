package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.BindingUtil;
import databinding.ViewDataBinding;

public abstract class HomepageWidgetTextBinding extends ViewDataBinding {
    public final TextView widgetText;

    public HomepageWidgetTextBinding(Object _bindingComponent, View _root, TextView widgetText2) {
        super(0, _root, _bindingComponent);
        this.widgetText = widgetText2;
    }

    public static HomepageWidgetTextBinding bind(View root) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (HomepageWidgetTextBinding) bindToLayout(R.layout.adapter_item_homepage_widget_text, root, null);
    }

    public static HomepageWidgetTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (HomepageWidgetTextBinding) inflateLayout(inflater, R.layout.adapter_item_homepage_widget_text, root, attachToRoot, null);
    }
}
