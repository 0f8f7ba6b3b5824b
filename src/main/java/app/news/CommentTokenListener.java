/*
 * Callback interface with one method that receives a token string.
 */
package app.news;

public interface CommentTokenListener {
    void onToken(String token);
}
