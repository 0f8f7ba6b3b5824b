/*
 * Abstract data-binding base for a downloads widget row: a list that supports an empty state, plus
 * title and subtitle texts, with two LiveData inputs. Setting the auxiliary LiveData stores it and
 * passes it to MapperSupport.bindLiveData under local id 1. Setting the main LiveData is left to
 * the concrete subclass. The static methods inflate or bind adapter_item_widget_downloads.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class DownloadsWidgetItemBinding extends ViewDataBinding {

    protected androidx.lifecycle.LiveData liveData;
    public androidx.lifecycle.LiveData getLiveData() { return liveData; }
    protected androidx.lifecycle.LiveData auxiliaryLiveData;
    public androidx.lifecycle.LiveData getAuxiliaryLiveData() { return auxiliaryLiveData; }
    /**
     * The field is replaced before the call, so the getter and what is passed under id 1 stay in
     * step.
     */
    public void setAuxiliaryLiveData(androidx.lifecycle.LiveData auxiliaryLiveData) { this.auxiliaryLiveData = auxiliaryLiveData; MapperSupport.bindLiveData(this, 1, auxiliaryLiveData); }
    public final RecyclerViewSupportingEmptyState emptyStateRecyclerView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    /**
     * Reserves 2 observable local fields, one of which (id 1) the auxiliary setter uses. The
     * argument order differs from the other bindings: the binding component comes last, and the
     * two texts arrive as title, then subtitle.
     */
    public DownloadsWidgetItemBinding(View contentView,
                                      RecyclerViewSupportingEmptyState emptyStateRecyclerView,
                                      MaterialTextView layout1, MaterialTextView titleView, Object bindingComponent) {
        super(bindingComponent, contentView, 2);
        this.emptyStateRecyclerView = emptyStateRecyclerView;
        this.titleView = layout1;
        this.subtitleView = titleView;
    }

    public static DownloadsWidgetItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (DownloadsWidgetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_downloads, root, attachToRoot, null);
    }

    public static DownloadsWidgetItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (DownloadsWidgetItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_downloads);
    }

    /**
     * The concrete subclass decides how the main LiveData is stored and observed; this base only
     * declares the field and its getter.
     */
    public abstract void setLiveData(androidx.lifecycle.LiveData liveData);

}
