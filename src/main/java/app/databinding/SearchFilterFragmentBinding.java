package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Abstract binding for the search filter screen; the parameter order puts the view first and the
 * component last.
 */
public abstract class SearchFilterFragmentBinding extends j_2 {
    public final TextView emptyText;
    public final RecyclerView filterList;
    public final Toolbar toolbar;

    /**
     * toolbar and recyclerView come in the opposite order to the field declarations; callers must
     * keep this order.
     */
    public SearchFilterFragmentBinding(View view, TextView textView, Toolbar toolbar, RecyclerView recyclerView, Object obj) {
        super(0, view, obj);
        this.emptyText = textView;
        this.filterList = recyclerView;
        this.toolbar = toolbar;
    }

    public static SearchFilterFragmentBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBinderMapperImpl mapper = c_2.a;
        return (SearchFilterFragmentBinding) j_2.G0(R.layout.fragment_search_filter, view, null);
    }

    public static SearchFilterFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = c_2.a;
        return (SearchFilterFragmentBinding) j_2.L0(layoutInflater, R.layout.fragment_search_filter, viewGroup, z, null);
    }
}
