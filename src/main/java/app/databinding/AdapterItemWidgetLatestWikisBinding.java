/*
 * Abstract data binding for a list widget item with an empty-state recycler view and two text
 * views, driven by two LiveData variables: title and empty text. Subclasses implement the setters,
 * and the getters return whatever is stored in the protected fields. bind and inflate go through
 * the data binding library with the layout id, so they return the concrete class the library maps
 * to that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;



import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.RecyclerViewSupportingEmptyState;
import com.google.android.material.textview.MaterialTextView;

public abstract class AdapterItemWidgetLatestWikisBinding extends ViewDataBinding {
    public final RecyclerViewSupportingEmptyState recyclerView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    /**
     * Null until a subclass stores a value.
     */
    protected androidx.lifecycle.LiveData mEmptyText;
    protected androidx.lifecycle.LiveData mTitle;

    public AdapterItemWidgetLatestWikisBinding(View view, RecyclerViewSupportingEmptyState recyclerViewSupportingEmptyState, MaterialTextView materialTextView, MaterialTextView materialTextView2, Object obj) {
        // The 2 is the count of observable local fields reserved in the base class, one for each
        // LiveData variable.
        super(obj, view, 2);
        this.recyclerView = recyclerViewSupportingEmptyState;
        // The first text view argument becomes titleText and the second becomes subtitleText.
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
    }

    public androidx.lifecycle.LiveData getTitle() {
        return mTitle;
    }

    /**
     * Abstract: the concrete binding decides how the LiveData is stored and observed.
     */
    public abstract void setTitle(androidx.lifecycle.LiveData title);

    /** The text shown while the list is empty. */
    public androidx.lifecycle.LiveData getEmptyText() {
        return mEmptyText;
    }

    public abstract void setEmptyText(androidx.lifecycle.LiveData emptyText);

    public static AdapterItemWidgetLatestWikisBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // The cast relies on the layout id, because the library returns the binding class it has
        // registered for that layout.
        return (AdapterItemWidgetLatestWikisBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_latest_wikis);
    }

    public static AdapterItemWidgetLatestWikisBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // The layout id picks the concrete subclass, and attachToRoot is passed straight through
        // to the inflation.
        return (AdapterItemWidgetLatestWikisBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_latest_wikis, viewGroup, attachToRoot, null);
    }
}
