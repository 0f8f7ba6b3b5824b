/*
 * Gives typed access to the icon, title and subtitle views of one global-search event row. Its
 * static inflate and bind entry points both ask the data binding library for the concrete binding
 * of adapter_item_global_search_event.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemGlobalSearchEventBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Unlike the other bindings here, this constructor takes the root view first and the binding
     * component last, so callers that build it by hand must keep that order.
     */
    public AdapterItemGlobalSearchEventBinding(@NonNull android.view.View view, @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, Object _bindingComponent) {
        // No observed local fields: values reach these views only when code sets them directly.
        super(_bindingComponent, view, 0);

        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static AdapterItemGlobalSearchEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // root may be null; the row then gets no layout parameters from a parent.
        return (AdapterItemGlobalSearchEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_event, root, attachToRoot, null);
    }

    public static AdapterItemGlobalSearchEventBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemGlobalSearchEventBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_event);
    }
}
