/*
 * Binds one row of the all-apps list: the root layout, the icon frame, the icon, the label and a
 * trailing badge image, plus one observed LiveData title. setTitle stores the title, registers it
 * as observed local field 0 so its changes reach the binding, and asks for a full rebind. Rows
 * come from inflate for new views or from bind for views that already exist.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemAllAppsBinding extends ViewDataBinding {

    /**
     * Last LiveData passed to setTitle, null until then; writing it directly skips the observer
     * registration that setTitle does.
     */
    public androidx.lifecycle.LiveData var;
    @NonNull
    public final android.widget.ImageView externalLinkIcon;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView appLabel;
    @NonNull
    public final android.widget.FrameLayout iconFrame;
    /** The row's card: the adapter gives it the section's corner background. */
    @NonNull
    public final android.widget.FrameLayout card;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public AdapterItemAllAppsBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.FrameLayout iconFrame, @NonNull android.widget.ImageView appIcon, @NonNull android.widget.TextView appLabel, @NonNull android.widget.ImageView appBadge) {
        // One observed local field: slot 0, filled by setTitle.
        super(_bindingComponent, view, 1);

        this.container = rootLayout;
        this.iconFrame = iconFrame;
        // card and iconFrame are the same FrameLayout object, so a change made through either
        // field shows in both.
        this.card = iconFrame;
        this.icon = appIcon;
        this.appLabel = appLabel;
        // The badge view is exposed under the name externalLinkIcon.
        this.externalLinkIcon = appBadge;
    }

    /** The row's title; the label follows it. */
    public void setTitle(androidx.lifecycle.LiveData title) {
        var = title;
        // Moves observation of slot 0 to the new LiveData, so its changes schedule rebinds from
        // now on.
        updateLiveDataRegistration(0, title);
        // A full rebind is needed because the new LiveData may already hold a value that no change
        // event will report.
        invalidateAll();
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
