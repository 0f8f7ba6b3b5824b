/*
 * Abstract binding for a homepage widget's headline list item, exposing its one text view. inflate
 * creates the item from its layout through the data-binding library, and bind wraps an existing
 * view. Both cast the library's result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;

public abstract class HomepageWidgetHeadlineItemBinding extends ViewDataBinding {
    public final TextView headlineTextView;

    public HomepageWidgetHeadlineItemBinding(Object _bindingComponent, View _root,
        TextView headlineTextView) {
        // The 0 means no observable local fields, so nothing in this layout is watched for
        // changes.
        super(_bindingComponent, _root, 0);
        this.headlineTextView = headlineTextView;
    }

    public static HomepageWidgetHeadlineItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageWidgetHeadlineItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_headline, root, attachToRoot, null);
    }
    /**
     * The view passed in must come from the headline item layout for the library to produce this
     * binding.
     */
    public static HomepageWidgetHeadlineItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageWidgetHeadlineItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_headline);
    }
}
