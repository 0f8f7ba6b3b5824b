/*
 * Binds the bookmarking widget item layout, which holds a title text, a subtitle text and an
 * empty-state list, to two LiveData sources: the title in observable slot 0 and the empty state in
 * slot 1. Instances come from the static bind and inflate methods. These look the layout up in the
 * data binding registry and cast the result to this abstract type, so a concrete subclass must be
 * registered for adapter_item_widget_bookmarking.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class BookmarkingItemBinding extends ViewDataBinding {
    public final RecyclerViewSupportingEmptyState emptyStateView;
    protected androidx.lifecycle.LiveData titleLiveData;
    public androidx.lifecycle.LiveData getTitleLiveData() { return titleLiveData; }
    /**
     * Stores the source first, then registers it under slot 0; passing null stores null and hands
     * null to the same call.
     */
    public void setTitleLiveData(androidx.lifecycle.LiveData titleLiveData) { this.titleLiveData = titleLiveData; MapperSupport.bindLiveData(this, 0, titleLiveData); }
    protected androidx.lifecycle.LiveData emptyLiveData;
    public androidx.lifecycle.LiveData getEmptyLiveData() { return emptyLiveData; }
    /**
     * Same pattern as the title setter but under slot 1, the second of the two slots the
     * constructor gives the superclass.
     */
    public void setEmptyLiveData(androidx.lifecycle.LiveData emptyLiveData) { this.emptyLiveData = emptyLiveData; MapperSupport.bindLiveData(this, 1, emptyLiveData); }
    public final MaterialTextView subtitleText;
    public final TextView titleText;

    public BookmarkingItemBinding(Object obj, View view, TextView textView, RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState, MaterialTextView materialTextView) {
        // Two slots, matching titleLiveData and emptyLiveData.
        super(obj, view, 2);
        this.titleText = textView;
        this.emptyStateView = recyclerViewSupportingEmptyState;
        this.subtitleText = materialTextView;
    }

    /**
     * The cast throws ClassCastException if the view belongs to a different layout's binding
     * class.
     */
    public static BookmarkingItemBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (BookmarkingItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_bookmarking);
    }

    public static BookmarkingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (BookmarkingItemBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.adapter_item_widget_bookmarking, viewGroup, z, null);
    }
}
