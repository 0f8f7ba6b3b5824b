package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a video item in a homepage widget, with a card, a title, a thumbnail and a duration.
 */
public abstract class AdapterItemHomepageWidgetVideoBinding
        extends s5.j_2 {

    public AdapterItemHomepageWidgetVideoBinding(Object component, View root, CardView videoCard, TextView videoTitle, AppCompatImageView thumbnail, TextView durationText) {
        // The 0 passed up means this binding observes no local fields.
        super(0, root, component);
        this.videoCard = videoCard;
        this.videoTitle = videoTitle;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
    }

    /**
     * Inflates adapter_item_homepage_widget_video and casts the result to this type.
     */
    public static AdapterItemHomepageWidgetVideoBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemHomepageWidgetVideoBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget_video, root, attachToRoot, null);

    }

    /**
     * The view passed in must come from adapter_item_homepage_widget_video.
     */
    public static AdapterItemHomepageWidgetVideoBinding bind(
            View view) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemHomepageWidgetVideoBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget_video, view, null);

    }

    public final CardView videoCard;

    public final TextView videoTitle;

    public final AppCompatImageView thumbnail;

    public final TextView durationText;

}
