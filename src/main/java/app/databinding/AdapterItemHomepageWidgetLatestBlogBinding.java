package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import s5.c_2;
import s5.j_2;

/**
 * Data binding for the latest blog homepage widget item, with a title and a list of posts.
 */
public abstract class AdapterItemHomepageWidgetLatestBlogBinding extends j_2 {
    public final RecyclerView blogList;
    public final MaterialTextView titleView;

    public AdapterItemHomepageWidgetLatestBlogBinding(Object obj, View view, RecyclerView recyclerView, MaterialTextView materialTextView) {
        super(0, view, obj);
        this.blogList = recyclerView;
        this.titleView = materialTextView;
    }

    public static AdapterItemHomepageWidgetLatestBlogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Inflates through the shared helper and casts to this binding type.
        return (AdapterItemHomepageWidgetLatestBlogBinding) j_2.L0(layoutInflater, R.layout.adapter_item_homepage_widget_latest_blog, viewGroup, attachToParent, null);
    }

    public static AdapterItemHomepageWidgetLatestBlogBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Binds a view already inflated from this layout and casts the result.
        return (AdapterItemHomepageWidgetLatestBlogBinding) j_2.G0(R.layout.adapter_item_homepage_widget_latest_blog, view, null);
    }
}
