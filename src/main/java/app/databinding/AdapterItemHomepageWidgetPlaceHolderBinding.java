package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemHomepageWidgetPlaceHolderBinding extends s5.j_2 {

    @NonNull
    public final android.widget.TextView label;

    public AdapterItemHomepageWidgetPlaceHolderBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull android.widget.TextView label) {
        // One observed local field, tracked by the generated subclass.
        super(1, view, _bindingComponent);

        this.label = label;
    }

    public static AdapterItemHomepageWidgetPlaceHolderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemHomepageWidgetPlaceHolderBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget_place_holder, root, attachToRoot, null);
    }

    public static AdapterItemHomepageWidgetPlaceHolderBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemHomepageWidgetPlaceHolderBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget_place_holder, view, null);
    }
}
