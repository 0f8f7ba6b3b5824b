/*
 * Binds fragment_search_filter, which holds a toolbar, a filter recycler list and an empty-state
 * text, with no observed fields. bind and inflate return the concrete class the library creates
 * for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;


public abstract class SearchFilterFragmentBinding extends ViewDataBinding {
    public final TextView emptyText;
    public final RecyclerView filterList;
    public final Toolbar toolbar;

    /**
     * The component object comes last here but is passed first to the base class, together with
     * zero observed fields. The toolbar is the third argument even though it is stored after the
     * list.
     */
    public SearchFilterFragmentBinding(View view, TextView textView, Toolbar toolbar, RecyclerView recyclerView, Object obj) {
        super(obj, view, 0);
        this.emptyText = textView;
        this.filterList = recyclerView;
        this.toolbar = toolbar;
    }

    public static SearchFilterFragmentBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (SearchFilterFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_search_filter);
    }

    public static SearchFilterFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With z true the new view tree is added to viewGroup at once.
        return (SearchFilterFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_search_filter, viewGroup, z, null);
    }
}
