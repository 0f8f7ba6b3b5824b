/*
 * Keeps typed references to the views of one notification row: an avatar image, title, subtitle
 * and timestamp texts, a thumbnail, and the binding of an included avatar layout. The included
 * ViewAvatarBinding is a separate binding object, so its views are reached through avatarBinding
 * and not through this class. Instances come from inflate or bind, both resolved by the data
 * binding library against adapter_item_notification.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemNotificationBinding extends ViewDataBinding {

    @NonNull
    public final ViewAvatarBinding avatarBinding;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    @NonNull
    public final android.widget.TextView timestampText;
    @NonNull
    public final android.widget.TextView titleText;

    public AdapterItemNotificationBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView timestampText, @NonNull android.widget.ImageView thumbnailImage, @NonNull ViewAvatarBinding avatarBinding) {
        // Reserves one observed local field slot for the concrete subclass.
        super(_bindingComponent, view, 1);

        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timestampText = timestampText;
        this.thumbnailImage = thumbnailImage;
        // The included avatar binding arrives last in the parameter list but is stored like the
        // plain views; two parameters of the same view type in the wrong order would still
        // compile.
        this.avatarBinding = avatarBinding;
    }

    public static AdapterItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With attachToRoot false, root only lends layout parameters.
        return (AdapterItemNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_notification, root, attachToRoot, null);
    }

    public static AdapterItemNotificationBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemNotificationBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_notification);
    }
}
