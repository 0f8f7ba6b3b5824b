/*
 * Four callbacks, each given a Labeled comment, for comments added, edited, deleted or liked.
 */
package app.timeline2;

import app.comments.model.Labeled;

public interface TimelineItemCallbacks {
    void onCommentAdded(Labeled comment);

    void onCommentEdited(Labeled comment);

    void onCommentDeleted(Labeled comment);

    void onCommentLiked(Labeled comment);
}
