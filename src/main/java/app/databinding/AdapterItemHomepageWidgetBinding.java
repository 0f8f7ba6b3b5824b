package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for a homepage widget list item, holding no view fields of its own.
 */
public abstract class AdapterItemHomepageWidgetBinding extends s5.j_2 {
    /**
     * Binds an already inflated view; the result must be this binding type or the cast throws.
     */
    public static AdapterItemHomepageWidgetBinding bind(View view) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterItemHomepageWidgetBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget, view, null);
    }

    public static AdapterItemHomepageWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterItemHomepageWidgetBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget, root, attachToRoot, null);
    }

    /**
     * The local field count is left to the subclass so it can size its observers.
     */
    public AdapterItemHomepageWidgetBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
