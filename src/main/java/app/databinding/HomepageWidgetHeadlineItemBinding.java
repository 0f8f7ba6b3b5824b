package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class HomepageWidgetHeadlineItemBinding extends s5.j_2 {
    public final TextView headlineTextView;

    /**
     * One text view, no observable fields.
     */
    public HomepageWidgetHeadlineItemBinding(Object _bindingComponent, View _root,
        TextView headlineTextView) {
        super(0, _root, _bindingComponent);
        this.headlineTextView = headlineTextView;
    }

    public static HomepageWidgetHeadlineItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast requires the view to come from adapter_item_homepage_widget_headline.
        return (HomepageWidgetHeadlineItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget_headline, root, attachToRoot, null);
    }
    public static HomepageWidgetHeadlineItemBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (HomepageWidgetHeadlineItemBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget_headline, view, null);
    }
}
