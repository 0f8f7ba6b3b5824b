package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding for the latest-wikis widget; the two LiveData fields feed the title and
 * subtitle text.
 */
public abstract class AdapterItemWidgetLatestWikisBinding extends ViewDataBinding {
    public final RecyclerViewSupportingEmptyState recyclerView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public androidx.lifecycle.o0_2 subtitleLiveData;
    public androidx.lifecycle.o0_2 titleLiveData;

    public AdapterItemWidgetLatestWikisBinding(View view, RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState, MaterialTextView materialTextView, MaterialTextView materialTextView2, Object obj) {
        // Two observable fields, one per LiveData field below.
        super(2, view, obj);
        this.recyclerView = recyclerViewSupportingEmptyState;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    public static AdapterItemWidgetLatestWikisBinding bind(View view) {
        // Reading the mapper makes sure it is initialized.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // Binds an inflated adapter_item_widget_latest_wikis view; the mapper is read first so it
        // is initialized.
        return (AdapterItemWidgetLatestWikisBinding) ViewDataBinding.bindInternal(R.layout.adapter_item_widget_latest_wikis, view, null);
    }

    /**
     * Inflates and binds the widget item layout; attachToRoot is passed through unchanged.
     */
    public static AdapterItemWidgetLatestWikisBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return (AdapterItemWidgetLatestWikisBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_latest_wikis, viewGroup, attachToRoot, null);
    }
}
