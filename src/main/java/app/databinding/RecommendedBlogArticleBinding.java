package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.o0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import binding.DataBinderMapper;
import binding.ViewDataBinding;

/**
 * Base for the recommended-article item layout; the two observable fields match the count of 2
 * passed to the superclass.
 */
public abstract class RecommendedBlogArticleBinding extends ViewDataBinding {

    public final MaterialTextView titleText;
    public final RecyclerView recyclerView;
    public final MaterialTextView subtitleText;
    public o0_2 liveData;
    public o0_2 secondLiveData;

    public RecommendedBlogArticleBinding(Object obj, View view, MaterialTextView materialTextView, RecyclerView recyclerView, MaterialTextView materialTextView2) {
        // The 2 is the number of observable slots this binding tracks.
        super(2, view, obj);
        this.titleText = materialTextView;
        this.recyclerView = recyclerView;
        this.subtitleText = materialTextView2;
    }

    /**
     * Casts whatever binding the mapper creates for this layout; a view from another layout fails
     * the cast.
     */
    public static RecommendedBlogArticleBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapper.mapper;
        return (RecommendedBlogArticleBinding) ViewDataBinding.bindInternal(R.layout.adapter_item_widget_recommended_blog_article, view, null);
    }

    /**
     * When z is true the inflated view is attached to viewGroup as well.
     */
    public static RecommendedBlogArticleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBinderMapper.mapper;
        return (RecommendedBlogArticleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_item_widget_recommended_blog_article, viewGroup, z, null);
    }
}
