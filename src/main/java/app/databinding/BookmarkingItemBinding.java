package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

/**
 * Bookmarking widget base binding. Its two live value fields fill the two observable slots set up
 * in the constructor.
 */
public abstract class BookmarkingItemBinding extends s5.j_2 {
    public final RecyclerViewSupportingEmptyState emptyStateView;
    public androidx.lifecycle.o0_2 primaryLiveData;
    public androidx.lifecycle.o0_2 secondaryLiveData;
    public final MaterialTextView subtitleText;
    public final TextView titleText;

    public BookmarkingItemBinding(Object obj, View view, TextView textView, RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState, MaterialTextView materialTextView) {
        // Two slots, matching primaryLiveData and secondaryLiveData.
        super(2, view, obj);
        this.titleText = textView;
        this.emptyStateView = recyclerViewSupportingEmptyState;
        this.subtitleText = materialTextView;
    }

    public static BookmarkingItemBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        // Resolved through the shared mapper by layout id. The cast assumes the mapper maps this
        // layout to this type.
        return (BookmarkingItemBinding) s5.j_2.G0(R.layout.adapter_item_widget_bookmarking, view, null);
    }

    public static BookmarkingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        return (BookmarkingItemBinding) s5.j_2.L0(layoutInflater, (int) R.layout.adapter_item_widget_bookmarking, viewGroup, z, null);
    }
}
