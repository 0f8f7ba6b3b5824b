/*
 * Abstract binding for a story post in the timeline. It exposes the header, content, media and
 * footer layouts, a compose view, the story header view and the story root layout. getItemRoot
 * returns the binding's root view. inflate and bind get the concrete binding through the
 * data-binding library for the story post layout and cast it.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;

public abstract class TimelineStoryPostBinding extends ViewDataBinding {
    // The bookmark row's name for the story card's root.
    public View getItemRoot() { return getRoot(); }
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout storyContentLayout;
    public final ComposeView composeView;
    public final ConstraintLayout storyFooterLayout;
    public final ConstraintLayout storyMediaLayout;
    public final StoryHeaderView storyHeaderView;
    /**
     * This is a child view the library passes in. It is a separate field from the binding's root
     * view, which getItemRoot returns.
     */
    public final ConstraintLayout storyRootLayout;

    public TimelineStoryPostBinding(Object _bindingComponent, View _root,
        ConstraintLayout headerLayout,
        ConstraintLayout storyContentLayout,
        ComposeView composeView,
        ConstraintLayout storyFooterLayout,
        ConstraintLayout storyMediaLayout,
        StoryHeaderView storyHeaderView,
        ConstraintLayout storyRootLayout) {
        // The 0 means no observable local fields, so only explicit invalidation triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.headerLayout = headerLayout;
        this.storyContentLayout = storyContentLayout;
        this.composeView = composeView;
        this.storyFooterLayout = storyFooterLayout;
        this.storyMediaLayout = storyMediaLayout;
        this.storyHeaderView = storyHeaderView;
        this.storyRootLayout = storyRootLayout;
    }

    /**
     * The root and attachToRoot arguments pass to the library unchanged.
     */
    public static TimelineStoryPostBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (TimelineStoryPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_story_post, root, attachToRoot, null);
    }
    /**
     * The view passed in must be from the story post layout for the cast to hold.
     */
    public static TimelineStoryPostBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (TimelineStoryPostBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_story_post);
    }
}
