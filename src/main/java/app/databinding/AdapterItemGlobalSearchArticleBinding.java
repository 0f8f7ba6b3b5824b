/*
 * Data-binding holder for an article result row in global search, giving the title, summary and
 * date TextViews as fields; inflate and bind go through ViewDataBinding with the
 * adapter_item_global_search_article layout and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;


public abstract class AdapterItemGlobalSearchArticleBinding extends ViewDataBinding {
    public final TextView dateView;
    public final TextView summaryView;
    public final TextView titleView;

    /**
     * The parameters come in the order title, summary, date, while the fields are declared date,
     * summary, title; only the assignments decide the mapping. The 0 registers no observable
     * fields.
     */
    public AdapterItemGlobalSearchArticleBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.titleView = textView;
        this.summaryView = textView2;
        this.dateView = textView3;
    }

    /**
     * Creates a new row view and its binding; attachToParent controls whether the library adds the
     * root to viewGroup.
     */
    public static AdapterItemGlobalSearchArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemGlobalSearchArticleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_global_search_article, viewGroup, attachToParent, null);
    }

    /**
     * Binds a row view that is already inflated, so no new view is created.
     */
    public static AdapterItemGlobalSearchArticleBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemGlobalSearchArticleBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_global_search_article);
    }
}
