package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemGlobalSearchEventBinding extends s5.j_2 {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    public AdapterItemGlobalSearchEventBinding(@NonNull android.view.View view, @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, Object _bindingComponent) {
        // No observed fields, so nothing here triggers a rebind on its own.
        super(0, view, _bindingComponent);

        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static AdapterItemGlobalSearchEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemGlobalSearchEventBinding) s5.j_2.L0(inflater, R.layout.adapter_item_global_search_event, root, attachToRoot, null);
    }

    public static AdapterItemGlobalSearchEventBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemGlobalSearchEventBinding) s5.j_2.G0(R.layout.adapter_item_global_search_event, view, null);
    }
}
