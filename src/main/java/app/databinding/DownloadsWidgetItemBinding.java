package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for a downloads widget item; the base gets 2, matching the two live-data fields
 * held here.
 */
public abstract class DownloadsWidgetItemBinding extends s5.j_2 {

    public androidx.lifecycle.o0_2 liveData;
    public androidx.lifecycle.o0_2 auxiliaryLiveData;
    public final RecyclerViewSupportingEmptyState emptyStateRecyclerView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public DownloadsWidgetItemBinding(View contentView,
                                      RecyclerViewSupportingEmptyState emptyStateRecyclerView,
                                      MaterialTextView layout1, MaterialTextView titleView, Object bindingComponent) {
        super(2, contentView, bindingComponent);
        this.emptyStateRecyclerView = emptyStateRecyclerView;
        // Constructor arguments are stored shifted: layout1 becomes titleView and titleView
        // becomes subtitleView, so callers must pass them in that order.
        this.titleView = layout1;
        this.subtitleView = titleView;
    }

    public static DownloadsWidgetItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        // The mapper is read but not used; inflation goes through the base helper with the layout
        // id.
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (DownloadsWidgetItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_widget_downloads, root, attachToRoot, null);
    }

    public static DownloadsWidgetItemBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (DownloadsWidgetItemBinding) s5.j_2.G0(R.layout.adapter_item_widget_downloads, view, null);
    }

    public abstract void setLiveData(androidx.lifecycle.o0_2 liveData);

}
