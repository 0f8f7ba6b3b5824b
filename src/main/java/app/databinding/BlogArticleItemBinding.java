/*
 * Binds the adapter_item_widget_blog_article row, whose views include the article image, text
 * views for the article's details and two constraint layouts. It also carries one string variable,
 * mNotFoundText. bind and inflate return the concrete binding the library builds for the layout.
 * That subclass implements setNotFoundText, and getNotFoundText reads back the field it stores.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public abstract class BlogArticleItemBinding extends ViewDataBinding {
    public final ConstraintLayout articleContainer;
    public final AppCompatImageView articleImage;
    public final MaterialTextView authorText;
    public final MaterialTextView commentCountText;
    public final MaterialTextView dateText;
    public final ConstraintLayout footerLayout;
    protected String mNotFoundText;
    public final MaterialTextView likeCountText;
    public final MaterialTextView readTimeText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    /**
     * The views after view are stored in this order: articleImage, articleContainer, titleText,
     * subtitleText, authorText, dateText, commentCountText, likeCountText, footerLayout,
     * readTimeText. This differs from the fields' declaration order. The 1 passed to the base
     * binding reserves one observed-field slot.
     */
    public BlogArticleItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, ConstraintLayout constraintLayout2, MaterialTextView materialTextView7) {
        super(obj, view, 1);
        this.articleImage = appCompatImageView;
        this.articleContainer = constraintLayout;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.authorText = materialTextView3;
        this.dateText = materialTextView4;
        this.commentCountText = materialTextView5;
        this.likeCountText = materialTextView6;
        this.footerLayout = constraintLayout2;
        this.readTimeText = materialTextView7;
    }

    /** The text shown in the read-time view while the article is not found (the binding's one variable). */
    public String getNotFoundText() {
        // Returns whatever mNotFoundText holds. Because the constructor never assigns it, it stays
        // null until a subclass sets it.
        return mNotFoundText;
    }

    /**
     * Left to the concrete binding class. getNotFoundText reflects a new value only if that
     * implementation stores it in mNotFoundText.
     */
    public abstract void setNotFoundText(String notFoundText);

    public static BlogArticleItemBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (BlogArticleItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_blog_article);
    }

    public static BlogArticleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // With z false the caller attaches the row itself, and viewGroup only supplies layout
        // parameters for the inflated root.
        return (BlogArticleItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_blog_article, viewGroup, z, null);
    }
}
