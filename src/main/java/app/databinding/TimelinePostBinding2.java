/*
 * Data binding base for a timeline post view. Nine views and one included reported-under-review
 * binding come through the constructor. A further eleven views are looked up by id on the root as
 * the object is built. Several getters return those same views under other names, so callers using
 * different names reach one object.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public abstract class TimelinePostBinding2 extends ViewDataBinding {
    public final ComposeView commentButton;
    public final ComposeView commentsCounter;
    public final ConstraintLayout postContainer;
    public final TimelineHeaderView timelineHeader;
    public final RecyclerView commentsList;
    public final TextView likesCounter;
    public final TextView postTimestamp;
    public final ComposeView socialActions;
    public final TextView postText;
    /**
     * An included binding rather than a view; getReported returns this same object.
     */
    public final TimelineReportedUnderReviewBinding shareIndicator;
    /**
     * These initializers run after super returns and before the constructor body, so getRoot() is
     * already set; findViewById yields null for any id that the inflated layout lacks.
     */
    public final androidx.compose.ui.platform.ComposeView galleryView = getRoot().findViewById(R.id.galleryView);
    public final androidx.compose.ui.platform.ComposeView shareButton = getRoot().findViewById(R.id.shareButton);
    public final androidx.compose.ui.platform.ComposeView likeButton = getRoot().findViewById(R.id.likeButton);
    // The shared-post card's names for the post's parts (SharedPostFragment).
    public final ComposeView pollView = getRoot().findViewById(R.id.timelinePollView);
    public final ComposeView praiseView = getRoot().findViewById(R.id.kudosCardView);
    public final TextView messageView = getRoot().findViewById(R.id.timelineItemText);
    public final TextView readMoreView = getRoot().findViewById(R.id.timelineItemTextReadMore);
    public final ComposeView attachmentsView = getRoot().findViewById(R.id.imageGallery);
    public final RecyclerView previewList = getRoot().findViewById(R.id.timelineItemDocumentsAndLinkPreviews);
    public final TextView translateButton = getRoot().findViewById(R.id.translate);

    // TimelineDetailsFragment2's names: the reported notice, the post's data layout, the kudos card, read more.
    public final View timeLineItemDataLayout = getRoot().findViewById(R.id.timeLineItemDataLayout);
    /**
     * getReported, getKudosCardView and getTimelineItemTextReadMore return fields that are already
     * public, under other names.
     */
    public TimelineReportedUnderReviewBinding getReported() { return shareIndicator; }
    public ComposeView getKudosCardView() { return praiseView; }
    public TextView getTimelineItemTextReadMore() { return readMoreView; }
    // The timeline rows' names: the post's text, its read-more line, the poll slot.
    public TextView getBodyText() { return messageView; }
    /**
     * Returns readMoreView, the same TextView that getTimelineItemTextReadMore returns.
     */
    public TextView getFooterDivider() { return readMoreView; }
    /**
     * Returns pollView, the ComposeView looked up by the poll id.
     */
    public ComposeView getTimelineDetailsOptions() { return pollView; }

    /** The post's own header (its author), under the card's name. */
    public TimelineHeaderView getReactionBar() {
        return timelineHeader;
    }

    /**
     * Only the nine views and the included binding are assigned here; the fields looked up by id
     * are already filled by their initializers when this body runs.
     */
    public TimelinePostBinding2(Object object, View root, ComposeView commentButton, ComposeView commentsCounter,
            ConstraintLayout postContainer, TimelineHeaderView timelineHeader, RecyclerView commentsList,
            TextView likesCounter, TextView postTimestamp, ComposeView socialActions, TextView postText,
            TimelineReportedUnderReviewBinding shareIndicator) {
        // The first argument, 1, is passed to the superclass alongside root and object; its
        // meaning is defined in ViewDataBinding.
        super(object, root, 1);
        this.commentButton = commentButton;
        this.commentsCounter = commentsCounter;
        this.postContainer = postContainer;
        this.timelineHeader = timelineHeader;
        this.commentsList = commentsList;
        this.likesCounter = likesCounter;
        this.postTimestamp = postTimestamp;
        this.socialActions = socialActions;
        this.postText = postText;
        this.shareIndicator = shareIndicator;
    }

    public static TimelinePostBinding2 bind(View view) {
        // The mapper is read from DataBindingUtil.a but not used by the lookup below.
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Returns the binding that data binding registers for the post layout; the cast assumes
        // the view was inflated from that layout.
        return (TimelinePostBinding2) ViewDataBinding.bind(null, view, R.layout.view_timeline_post);
    }

    public static TimelinePostBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Delegates inflation to data binding with a null component, passing the parent and attach
        // flag through unchanged.
        return (TimelinePostBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_post, root, attachToRoot, null);
    }
}
