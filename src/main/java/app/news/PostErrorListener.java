package app.news;

/**
 * Callback interface that receives a CommentListItem together with an error message.
 */
public interface PostErrorListener {
    void onPostError(CommentListItem post, String message);
}
