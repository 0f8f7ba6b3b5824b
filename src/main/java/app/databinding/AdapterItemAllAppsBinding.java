package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract data binding for one entry in the all-apps list.
 */
public abstract class AdapterItemAllAppsBinding extends s5.j_2 {

    public androidx.lifecycle.o0_2 var;
    @NonNull
    public final android.widget.ImageView appBadge;
    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.TextView appLabel;
    @NonNull
    public final android.widget.FrameLayout iconFrame;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdapterItemAllAppsBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.FrameLayout iconFrame, @NonNull android.widget.ImageView appIcon, @NonNull android.widget.TextView appLabel, @NonNull android.widget.ImageView appBadge) {
        // One observed local field, the variable held in var.
        super(1, view, _bindingComponent);

        this.rootLayout = rootLayout;
        this.iconFrame = iconFrame;
        this.appIcon = appIcon;
        this.appLabel = appLabel;
        this.appBadge = appBadge;
    }

    @NonNull
    public static AdapterItemAllAppsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemAllAppsBinding) s5.j_2.L0(inflater, R.layout.adapter_item_all_apps, root, attachToRoot, null);
    }

    public static AdapterItemAllAppsBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemAllAppsBinding) s5.j_2.G0(R.layout.adapter_item_all_apps, view, null);
    }
}
