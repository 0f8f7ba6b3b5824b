package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

/**
 * Binding for the timeline post layout; field order in the constructor must match the view order
 * expected by the caller.
 */
public abstract class TimelinePostBinding2 extends s5.j_2 {
    public final ComposeView commentButton;
    public final ComposeView commentsCounter;
    public final ConstraintLayout postContainer;
    public final TimelineHeaderView timelineHeader;
    public final RecyclerView commentsList;
    public final TextView likesCounter;
    public final TextView postTimestamp;
    public final ComposeView socialActions;
    public final TextView postText;
    public final TimelineReportedUnderReviewBinding shareIndicator;

    public TimelinePostBinding2(Object object, View root, ComposeView commentButton, ComposeView commentsCounter,
            ConstraintLayout postContainer, TimelineHeaderView timelineHeader, RecyclerView commentsList,
            TextView likesCounter, TextView postTimestamp, ComposeView socialActions, TextView postText,
            TimelineReportedUnderReviewBinding shareIndicator) {
        // The first argument, 1, is passed to the superclass alongside root and object; its
        // meaning is defined in s5.j_2.
        super(1, root, object);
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
        // The mapper is read from s5.c_2.a but not used by the lookup below.
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Looks up the binding already attached to this view for the given layout; the cast fails
        // if the layout maps to a different binding class.
        return (TimelinePostBinding2) s5.j_2.G0(R.layout.view_timeline_post, view, null);
    }

    public static TimelinePostBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates the layout and returns its binding; attachToRoot follows the usual
        // LayoutInflater meaning.
        return (TimelinePostBinding2) s5.j_2.L0(inflater, R.layout.view_timeline_post, root, attachToRoot, null);
    }
}
