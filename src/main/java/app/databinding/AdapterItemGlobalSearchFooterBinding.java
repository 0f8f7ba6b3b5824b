/*
 * Binds the footer row of the global search list, a single TextView, to an optional LiveData that
 * carries the loading state. Setting the LiveData stores it and registers it as observable slot 0
 * so the footer can be rebound when the state changes. Rows are obtained through the static
 * inflate or bind methods for adapter_item_global_search_footer.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemGlobalSearchFooterBinding extends ViewDataBinding {

    @NonNull
    public final TextView footerText;

    /**
     * Null until setLoadingState is called; nothing in this class reads it apart from the getter.
     */
    @Nullable
    protected LiveData loadingState;
    public LiveData getLoadingState() { return loadingState; }
    /**
     * Registers the LiveData under slot 0, which must fit the single slot reserved by the
     * constructor.
     */
    public void setLoadingState(LiveData loadingState) { this.loadingState = loadingState; MapperSupport.bindLiveData(this, 0, loadingState); }

    public AdapterItemGlobalSearchFooterBinding(Object _bindingComponent, View _root, TextView footerText) {
        // One local field is reserved, and it matches the one slot used by setLoadingState.
        super(_bindingComponent, _root, 1);
        this.footerText = footerText;
    }

    @NonNull
    public static AdapterItemGlobalSearchFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates adapter_item_global_search_footer and casts the resulting binding to this type.
        return (AdapterItemGlobalSearchFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_footer, parent, attachToParent, null);
    }

    public static AdapterItemGlobalSearchFooterBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Wraps a footer view already inflated from adapter_item_global_search_footer.
        return (AdapterItemGlobalSearchFooterBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_footer);
    }
}
