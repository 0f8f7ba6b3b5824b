/*
 * Binds a homepage video widget card made of the card itself, a title, a thumbnail image and a
 * duration label. The constructor hands in the views and keeps them in final fields. inflate and
 * bind both resolve the concrete binding through the library by the widget's layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemHomepageWidgetVideoBinding
        extends ViewDataBinding {

    public AdapterItemHomepageWidgetVideoBinding(Object component, View root, CardView videoCard, TextView videoTitle, AppCompatImageView thumbnail, TextView durationText) {
        // Zero local observable fields, so the binding tracks no observable values of its own.
        super(component, root, 0);
        this.videoCard = videoCard;
        this.videoTitle = videoTitle;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
    }

    public static AdapterItemHomepageWidgetVideoBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The cast succeeds only when the layout id resolves to a subclass of this binding.
        return (AdapterItemHomepageWidgetVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_video, root, attachToRoot, null);

    }

    public static AdapterItemHomepageWidgetVideoBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemHomepageWidgetVideoBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_video);

    }

    public final CardView videoCard;

    public final TextView videoTitle;

    public final AppCompatImageView thumbnail;

    public final TextView durationText;

}
