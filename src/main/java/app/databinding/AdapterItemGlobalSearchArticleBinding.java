package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Data binding for a global search article row with title, summary and date views.
 */
public abstract class AdapterItemGlobalSearchArticleBinding extends j_2 {
    public final TextView dateView;
    public final TextView summaryView;
    public final TextView titleView;

    public AdapterItemGlobalSearchArticleBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.titleView = textView;
        this.summaryView = textView2;
        this.dateView = textView3;
    }

    public static AdapterItemGlobalSearchArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Inflates through the shared helper; the layout id decides which binding comes back.
        return (AdapterItemGlobalSearchArticleBinding) j_2.L0(layoutInflater, R.layout.adapter_item_global_search_article, viewGroup, attachToParent, null);
    }

    public static AdapterItemGlobalSearchArticleBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Binds a view already inflated from this layout and casts the result.
        return (AdapterItemGlobalSearchArticleBinding) j_2.G0(R.layout.adapter_item_global_search_article, view, null);
    }
}
