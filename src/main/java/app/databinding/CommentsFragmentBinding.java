/*
 * Binds the comments fragment layout through an abstract data binding. Its constructor takes the
 * comment list, the input container and input box, the overlay, the social components and a nested
 * binding for the disabled-commenting message. Three more views (the empty state, the
 * scroll-to-bottom overlay and a ViewFlipper) are found by id from the root as the instance is
 * built. inflate and bind return the concrete binding for the comments layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.InputBox;
import com.quaranix.messenger.android.views.SocialComponents2;

public abstract class CommentsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ViewDisabledCommentingMessageBinding commentsViewModelHolder;
    @NonNull
    public final RecyclerView commentsList;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final InputBox inputBox;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final SocialComponents2 socialComponents;
    /**
     * These three field initializers run right after the base constructor returns and before the
     * constructor body, so getRoot already yields the root here. Each field stays null if the
     * layout has no view with that id, and a lookup is never repeated later.
     */
    public final LinearLayout commentsEmptyState = getRoot().findViewById(R.id.commentsEmptyState);
    public final View scrollToBottomOverlay = getRoot().findViewById(R.id.scrollToBottomOverlay);
    public final android.widget.ViewFlipper viewFlipper = getRoot().findViewById(R.id.viewFlipper);

    public CommentsFragmentBinding(Object _bindingComponent, View _root
        ,ViewDisabledCommentingMessageBinding commentsViewModelHolder
        ,RecyclerView commentsList
        ,LinearLayout inputContainer
        ,InputBox inputBox
        ,FrameLayout overlayLayout
        ,SocialComponents2 socialComponents
        ) {
        // Declares one observable-field slot to the base class.
        super(_bindingComponent, _root, 1);
        // Stores a binding object, not a view, for the disabled-commenting message; its views are
        // reached through it.
        this.commentsViewModelHolder = commentsViewModelHolder;
        this.commentsList = commentsList;
        this.inputContainer = inputContainer;
        this.inputBox = inputBox;
        this.overlayLayout = overlayLayout;
        this.socialComponents = socialComponents;
    }
    @NonNull
    public static CommentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper initialises the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // A null component means the library default; attachToParent decides whether the new root
        // is added to parent.
        return (CommentsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_comments, parent, attachToParent, null);
    }
    public static CommentsFragmentBinding bind(@NonNull View view) {
        // reading the shared mapper initialises the binding utility class
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The view must be the root of the comments layout for the cast to succeed.
        return (CommentsFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_comments);
    }
}
