/*
 * Wraps the homepage widget placeholder row, whose only named view is its label, and creates it
 * either by inflating adapter_item_homepage_widget_place_holder or by binding a view already
 * inflated from that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemHomepageWidgetPlaceHolderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView label;

    public AdapterItemHomepageWidgetPlaceHolderBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull android.widget.TextView label) {
        // Reserves one observed local field slot for the concrete subclass to register in.
        super(_bindingComponent, view, 1);

        this.label = label;
    }

    public static AdapterItemHomepageWidgetPlaceHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The returned object is whatever subclass the library maps to this layout, cast to this
        // type.
        return (AdapterItemHomepageWidgetPlaceHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_place_holder, root, attachToRoot, null);
    }

    public static AdapterItemHomepageWidgetPlaceHolderBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Fails in the library if the view was not inflated from
        // adapter_item_homepage_widget_place_holder.
        return (AdapterItemHomepageWidgetPlaceHolderBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_place_holder);
    }
}
