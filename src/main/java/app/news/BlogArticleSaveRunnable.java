/*
 * Click listener that opens the stored sender through the view holder's onClickSender. Id 0 and
 * every other id make the same call.
 */
package app.news;

import android.view.View;

import app.content.Sender;

public final class BlogArticleSaveRunnable implements View.OnClickListener {
    public final int id;
    public final CommentViewHolder viewHolder;
    /**
     * The Sender given to onClickSender.open on each click, fixed at construction.
     */
    public final Sender article;

    public BlogArticleSaveRunnable(CommentViewHolder viewHolder, Sender article, int id) {
        this.id = id;
        this.viewHolder = viewHolder;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Sender article = this.article;
        CommentViewHolder viewHolder = this.viewHolder;
        switch (id) {
            case 0:
                viewHolder.onClickSender.open(article);
                return;
            default:
                viewHolder.onClickSender.open(article);
                return;
        }
    }
}
