/*
 * Holds the title, date and sender/recipient text views of the global search timeline post row.
 * Static inflate and bind calls go through ViewDataBinding for the
 * adapter_item_global_search_timeline_post layout.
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

public abstract class GlobalSearchTimelinePostBinding extends ViewDataBinding {

    public final TextView date;
    public final TextView senderRecipient;
    public final TextView title;

    public GlobalSearchTimelinePostBinding(Object bindingComponent, View view, TextView title, TextView date, TextView senderRecipient) {
        // The 0 means no observed fields; the constructor only stores the three views it is given.
        super(bindingComponent, view, 0);
        this.title = title;
        this.date = date;
        this.senderRecipient = senderRecipient;
    }

    public static GlobalSearchTimelinePostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // attachToParent is passed through unchanged, and the result is whatever binding the
        // library creates for this layout, cast to this type.
        return (GlobalSearchTimelinePostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_global_search_timeline_post, viewGroup, attachToParent, null);
    }

    public static GlobalSearchTimelinePostBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (GlobalSearchTimelinePostBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_timeline_post);
    }
}
