package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract data binding for one entry in the all-apps list.
 */
public abstract class AdapterItemAllAppsBinding extends ViewDataBinding {

    public androidx.lifecycle.LiveData var;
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
        super(_bindingComponent, view, 1);

        this.rootLayout = rootLayout;
        this.iconFrame = iconFrame;
        this.appIcon = appIcon;
        this.appLabel = appLabel;
        this.appBadge = appBadge;
    }

    @NonNull
    public static AdapterItemAllAppsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemAllAppsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_all_apps, root, attachToRoot, null);
    }

    public static AdapterItemAllAppsBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemAllAppsBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_all_apps);
    }
}
