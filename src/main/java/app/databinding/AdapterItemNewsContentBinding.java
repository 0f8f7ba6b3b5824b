/*
 * Data-binding holder for a news item card: a content layout with thumbnail, title, summary,
 * source and date, plus a footer with an icon and text. Besides the fields the constructor fills,
 * nameView is looked up by id on the root while the object is built. Two getters hand out the
 * content layout under other names.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public abstract class AdapterItemNewsContentBinding extends ViewDataBinding {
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
     * Field initializers run after the super constructor has stored the root, so getRoot() is
     * usable here. findViewById returns null when the inflated layout has no view with the
     * nameView id.
     */
    public final android.widget.TextView nameView = getRoot().findViewById(R.id.nameView);

    /**
     * Parameter order differs from field order; fields are matched by assignment, not by
     * declaration order.
     */
    // The shared-wiki screen's tap area: the whole content.
    /** The content layout under the name ArticleAdapter pads. */
    public ConstraintLayout getBlogArticleContainerLayout() { return contentLayout; }
    /**
     * Returns the same layout as getBlogArticleContainerLayout, so padding or a click listener set
     * through either getter lands on one view.
     */
    public ConstraintLayout getClickArea() { return contentLayout; }

    /**
     * The two ConstraintLayouts and the two ImageViews are told apart only by position: the first
     * of each pair goes to the content area and the second to the footer. The 0 registers no
     * observable fields.
     */
    public AdapterItemNewsContentBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout2, ImageView imageView2, TextView textView5) {
        super(obj, view, 0);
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

    /**
     * Inflates adapter_item_news_content; attachToParent decides whether the root is added to
     * viewGroup.
     */
    public static AdapterItemNewsContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemNewsContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_news_content, viewGroup, attachToParent, null);
    }

    /**
     * Binds a card view that was inflated earlier instead of creating one.
     */
    public static AdapterItemNewsContentBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (AdapterItemNewsContentBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_news_content);
    }
}
