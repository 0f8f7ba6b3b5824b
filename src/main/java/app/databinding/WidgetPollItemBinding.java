/*
 * Abstract data-binding base for a poll widget item: title, description, image, options list, vote
 * limit, and anonymous and closed labels. It reserves one observed field slot and stores the views
 * passed by the concrete binding. Instances are built through the data-binding library from the
 * adapter_item_widget_poll layout.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public abstract class WidgetPollItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView anonymous;

    public final RecyclerView optionsRecyclerView;

    public final MaterialTextView description;

    @NonNull
    public final ImageView pollImageView;

    public final TextView maxVotes;

    @NonNull
    public final TextView pollClosed;

    @NonNull
    public final MaterialTextView title;

    public WidgetPollItemBinding(Object _bindingComponent, View _root, TextView anonymous,
            RecyclerView optionsRecyclerView, MaterialTextView description,
            ImageView pollImageView, TextView maxVotes, TextView pollClosed,
            MaterialTextView title) {
        // Reserves one local field slot for observed values; no setter here uses it.
        super(_bindingComponent, _root, 1);
        this.anonymous = anonymous;
        this.optionsRecyclerView = optionsRecyclerView;
        this.description = description;
        this.pollImageView = pollImageView;
        this.maxVotes = maxVotes;
        this.pollClosed = pollClosed;
        this.title = title;
    }

    @NonNull
    public static WidgetPollItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // As with bind below, the result is cast to this type, which holds only when the layout's
        // generated binding extends it.
        return (WidgetPollItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_poll,
                parent, attachToParent, null);
    }

    @NonNull
    public static WidgetPollItemBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (WidgetPollItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_poll);
    }
}
