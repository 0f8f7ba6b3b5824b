package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract data binding for the timeline header; the generated subclass fills in the bind logic.
 */
public abstract class TimelineHeaderBinding2 extends s5.j_2 {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final AvatarBinding avatarBinding;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView subtitleText;

    public TimelineHeaderBinding2(Object _bindingComponent, @NonNull android.view.View view, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView timeText, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.ImageView badgeImage, @NonNull android.widget.TextView statusText, @NonNull AvatarBinding avatarBinding, @NonNull android.widget.ProgressBar loadingBar, @NonNull android.widget.ImageView thumbnailImage) {
        // The 1 passed to the superclass is the count of observed local fields and must match what
        // subclasses track.
        super(1, view, _bindingComponent);

        this.nameText = nameText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.avatarBinding = avatarBinding;
        this.loadingBar = loadingBar;
        this.thumbnailImage = thumbnailImage;
    }

    public static TimelineHeaderBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast holds only if the mapper builds this type for view_timeline_header.
        return (TimelineHeaderBinding2) s5.j_2.L0(inflater, R.layout.view_timeline_header, root, attachToRoot, null);
    }

    public static TimelineHeaderBinding2 bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (TimelineHeaderBinding2) s5.j_2.G0(R.layout.view_timeline_header, view, null);
    }
}
