/*
 * Data-binding holder for the homepage latest-blog widget that pairs a RecyclerView list with a
 * title view. The static factories inflate or bind adapter_item_homepage_widget_latest_blog and
 * cast the result. Nothing here sets the list's adapter or layout manager, so whoever holds the
 * binding has to attach them before any items appear.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public abstract class AdapterItemHomepageWidgetLatestBlogBinding extends ViewDataBinding {
    public final RecyclerView blogList;
    public final MaterialTextView titleView;

    /**
     * Stores the list and the title by assignment; the 0 given to super means no observable local
     * fields are tracked.
     */
    public AdapterItemHomepageWidgetLatestBlogBinding(Object obj, View view, RecyclerView recyclerView, MaterialTextView materialTextView) {
        super(obj, view, 0);
        this.blogList = recyclerView;
        this.titleView = materialTextView;
    }

    /**
     * Inflates the widget layout; with attachToParent true the library also adds the root to
     * viewGroup.
     */
    public static AdapterItemHomepageWidgetLatestBlogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemHomepageWidgetLatestBlogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_homepage_widget_latest_blog, viewGroup, attachToParent, null);
    }

    /**
     * Wraps a widget view that is already inflated.
     */
    public static AdapterItemHomepageWidgetLatestBlogBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemHomepageWidgetLatestBlogBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_latest_blog);
    }
}
