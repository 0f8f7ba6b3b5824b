package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract data binding for one notification row with avatar, texts and thumbnail.
 */
public abstract class AdapterItemNotificationBinding extends s5.j_2 {

    @NonNull
    public final AvatarBinding avatarBinding;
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

    public AdapterItemNotificationBinding(Object _bindingComponent, @NonNull android.view.View view, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView timestampText, @NonNull android.widget.ImageView thumbnailImage, @NonNull AvatarBinding avatarBinding) {
        // One observed local field; avatarBinding is an included layout with its own binding.
        super(1, view, _bindingComponent);

        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timestampText = timestampText;
        this.thumbnailImage = thumbnailImage;
        this.avatarBinding = avatarBinding;
    }

    public static AdapterItemNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemNotificationBinding) s5.j_2.L0(inflater, R.layout.adapter_item_notification, root, attachToRoot, null);
    }

    public static AdapterItemNotificationBinding bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemNotificationBinding) s5.j_2.G0(R.layout.adapter_item_notification, view, null);
    }
}
