package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for a search filter entry: a title, an icon and their container.
 */
public abstract class AdapterItemSearchFilterBinding
        extends s5.j_2 {

    public AdapterItemSearchFilterBinding(Object component, View root, TextView filterTitle, ConstraintLayout filterContainer, ImageView filterIcon) {
        // The 0 passed up means no observable local fields are watched.
        super(0, root, component);
        this.filterTitle = filterTitle;
        this.filterContainer = filterContainer;
        this.filterIcon = filterIcon;
    }

    /**
     * Inflates adapter_item_search_filter through the shared base helper.
     */
    public static AdapterItemSearchFilterBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemSearchFilterBinding) s5.j_2.L0(inflater, R.layout.adapter_item_search_filter, root, attachToRoot, null);

    }

    /**
     * The view passed in must come from adapter_item_search_filter.
     */
    public static AdapterItemSearchFilterBinding bind(
            View view) {

        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AdapterItemSearchFilterBinding) s5.j_2.G0(R.layout.adapter_item_search_filter, view, null);

    }

    public final TextView filterTitle;

    public final ConstraintLayout filterContainer;

    public final ImageView filterIcon;

}
