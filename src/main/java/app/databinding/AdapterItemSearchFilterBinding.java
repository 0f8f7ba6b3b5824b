/*
 * Binds one search filter row: a container layout holding an icon and a title. The constructor
 * stores the three views. inflate and bind obtain the concrete binding for the filter row layout
 * from the library and cast it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemSearchFilterBinding
        extends ViewDataBinding {

    /**
     * Zero observable fields are tracked, so any change to the row has to be made directly on the
     * exposed views.
     */
    public AdapterItemSearchFilterBinding(Object component, View root, TextView filterTitle, ConstraintLayout filterContainer, ImageView filterIcon) {
        super(component, root, 0);
        this.filterTitle = filterTitle;
        this.filterContainer = filterContainer;
        this.filterIcon = filterIcon;
    }

    public static AdapterItemSearchFilterBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With attachToRoot false, the row comes back unattached. A RecyclerView adapter needs
        // this, because the list adds its children itself.
        return (AdapterItemSearchFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_search_filter, root, attachToRoot, null);

    }

    public static AdapterItemSearchFilterBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AdapterItemSearchFilterBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_search_filter);

    }

    public final TextView filterTitle;

    public final ConstraintLayout filterContainer;

    public final ImageView filterIcon;

}
