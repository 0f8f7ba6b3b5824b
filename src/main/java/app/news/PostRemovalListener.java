package app.news;

/**
 * Callback interface with one method that takes the removed CommentListItem.
 */
public interface PostRemovalListener {
    void onPostRemoved(CommentListItem post);
}
