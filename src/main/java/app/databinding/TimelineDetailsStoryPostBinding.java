/*
 * Abstract data-binding base for the story-post details screen, whose only exposed child is an
 * included story-post container binding. It reserves one observed field slot. Its static inflate
 * and bind go through the data-binding library with the fragment_timeline_details_story_post
 * layout and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;


public abstract class TimelineDetailsStoryPostBinding extends ViewDataBinding {
    @NonNull
    public final StoryPostDetailsContainerBinding storyPostContent;

    public TimelineDetailsStoryPostBinding(Object _bindingComponent, View _root,
            StoryPostDetailsContainerBinding storyPostContent) {
        // Reserves one local field slot for observed values.
        super(_bindingComponent, _root, 1);
        this.storyPostContent = storyPostContent;
    }

    @NonNull
    public static TimelineDetailsStoryPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Passes a null binding component. The cast succeeds only when the binding created for the
        // layout extends this class.
        return (TimelineDetailsStoryPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_story_post,
                parent, attachToParent, null);
    }

    @NonNull
    public static TimelineDetailsStoryPostBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (TimelineDetailsStoryPostBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_story_post);
    }
}
