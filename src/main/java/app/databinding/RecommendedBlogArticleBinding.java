/*
 * Abstract data-binding holder for the recommended blog article widget item, with a title text, a
 * list, a no-article text and two LiveData variables. getHeadline returns secondLiveData and
 * getConfigEmpty returns liveData, while the setters are abstract and left to the concrete
 * binding. bind and inflate resolve the item layout through ViewDataBinding and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public abstract class RecommendedBlogArticleBinding extends ViewDataBinding {

    public final MaterialTextView titleText;
    public final RecyclerView recommendedBlogWidgetRecyclerView;
    public final MaterialTextView noArticleText;
    /**
     * Backs getConfigEmpty.
     */
    public LiveData liveData;
    /**
     * Backs getHeadline.
     */
    public LiveData secondLiveData;

    public RecommendedBlogArticleBinding(Object obj, View view, MaterialTextView materialTextView, RecyclerView recyclerView, MaterialTextView materialTextView2) {
        // 2 reserves two local field ids for observed fields.
        super(obj, view, 2);
        this.titleText = materialTextView;
        this.recommendedBlogWidgetRecyclerView = recyclerView;
        this.noArticleText = materialTextView2;
    }

    public LiveData getHeadline() { return secondLiveData; }
    public abstract void setHeadline(LiveData headline);
    public LiveData getConfigEmpty() { return liveData; }
    public abstract void setConfigEmpty(LiveData configEmpty);

    public static RecommendedBlogArticleBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // A null component uses the default one; the cast fails if the view belongs to another
        // layout.
        return (RecommendedBlogArticleBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_widget_recommended_blog_article);
    }

    public static RecommendedBlogArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // With z true the inflated root is attached to viewGroup.
        return (RecommendedBlogArticleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_recommended_blog_article, viewGroup, z, null);
    }
}
