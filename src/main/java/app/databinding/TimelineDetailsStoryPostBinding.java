package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.DataBinderMapper;
import s5.ViewDataBinding;

/**
 * Abstract binding whose only field is an included story-post container binding.
 */
public abstract class TimelineDetailsStoryPostBinding extends ViewDataBinding {
    @NonNull
    public final StoryPostDetailsContainerBinding storyPostContent;

    public TimelineDetailsStoryPostBinding(Object _bindingComponent, View _root,
            StoryPostDetailsContainerBinding storyPostContent) {
        // One observable slot is reserved for the concrete subclass.
        super(1, _root, _bindingComponent);
        this.storyPostContent = storyPostContent;
    }

    @NonNull
    public static TimelineDetailsStoryPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Loading the mapper first lets inflateInternal find the generated subclass.
        DataBinderMapperImpl mapper = DataBinderMapper.mapper;
        return (TimelineDetailsStoryPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_story_post,
                parent, attachToParent, null);
    }

    @NonNull
    public static TimelineDetailsStoryPostBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBinderMapper.mapper;
        // Fails the cast if the view is not from fragment_timeline_details_story_post.
        return (TimelineDetailsStoryPostBinding) ViewDataBinding.bind(R.layout.fragment_timeline_details_story_post, view, null);
    }
}
