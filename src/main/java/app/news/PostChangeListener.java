/*
 * Callback interface told of a CommentListItem through one method for creation and one for update.
 */
package app.news;

public interface PostChangeListener {
    void onPostCreated(CommentListItem post);

    void onPostUpdated(CommentListItem post);
}
