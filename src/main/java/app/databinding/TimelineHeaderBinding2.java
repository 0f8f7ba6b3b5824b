/*
 * Holds typed references to the views of the view_timeline_header layout: name, time, subtitle and
 * status texts, avatar, badge and thumbnail images, a loading bar, and the binding of an included
 * avatar layout. inflate and bind both get the concrete subclass from the data binding library.
 * The class name and the layout name differ, so both lookups use view_timeline_header.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class TimelineHeaderBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final ViewAvatarBinding avatarBinding;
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

    /**
     * The parameter order differs from the field order: nameText, timeText, avatarImage,
     * subtitleText, badgeImage, statusText, avatarBinding, loadingBar, thumbnailImage; swapping
     * two views of the same type would still compile.
     */
    public TimelineHeaderBinding2(Object _bindingComponent, @NonNull android.view.View view, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView timeText, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.ImageView badgeImage, @NonNull android.widget.TextView statusText, @NonNull ViewAvatarBinding avatarBinding, @NonNull android.widget.ProgressBar loadingBar, @NonNull android.widget.ImageView thumbnailImage) {
        // Reserves one observed local field slot for the concrete subclass.
        super(_bindingComponent, view, 1);

        this.nameText = nameText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        // avatarBinding and avatarImage are separate parameters; nothing here links one to the
        // other.
        this.avatarBinding = avatarBinding;
        this.loadingBar = loadingBar;
        this.thumbnailImage = thumbnailImage;
    }

    public static TimelineHeaderBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With a null root the header gets no layout parameters from a parent.
        return (TimelineHeaderBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_header, root, attachToRoot, null);
    }

    public static TimelineHeaderBinding2 bind(@NonNull android.view.View view) {
        // forces the binder mapper to load
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must be the root of view_timeline_header for the library to map it to this
        // class.
        return (TimelineHeaderBinding2) ViewDataBinding.bind(null, view, R.layout.view_timeline_header);
    }
}
