package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Data binding for a news item row: a content area with thumbnail, title, summary, source and
 * date, and a footer with an icon and text.
 */
public abstract class AdapterItemNewsContentBinding extends j_2 {
    public final ConstraintLayout contentLayout;
    public final TextView dateView;
    public final ImageView footerIconView;
    public final ConstraintLayout footerLayout;
    public final TextView footerTextView;
    public final TextView sourceView;
    public final TextView summaryView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    /**
     * Parameter order differs from field order; fields are matched by assignment, not by
     * declaration order.
     */
    public AdapterItemNewsContentBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView5) {
        super(0, view, obj);
        this.contentLayout = constraintLayout;
        this.thumbnailView = imageView;
        this.titleView = textView;
        this.summaryView = textView2;
        this.sourceView = textView3;
        this.dateView = textView4;
        this.footerLayout = constraintLayout2;
        this.footerIconView = imageView2;
        this.footerTextView = textView5;
    }

    public static AdapterItemNewsContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Inflates through the shared helper; the layout id selects this binding type.
        return (AdapterItemNewsContentBinding) j_2.L0(layoutInflater, R.layout.adapter_item_news_content, viewGroup, attachToParent, null);
    }

    public static AdapterItemNewsContentBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Binds a view already inflated from this layout and casts the result.
        return (AdapterItemNewsContentBinding) j_2.G0(R.layout.adapter_item_news_content, view, null);
    }
}
