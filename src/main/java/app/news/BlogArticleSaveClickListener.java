/*
 * Click listener that opens the given sender through the fragment's navigator; both id branches
 * call openSenderTarget with the same sender.
 */
package app.news;

import android.view.View;

import app.content.Sender;
import app.content.actions.BlogArticleFragmentHost;

public final class BlogArticleSaveClickListener implements View.OnClickListener {
    public final int id;
    public final BlogArticleDetailsFragment fragment;
    /**
     * A Sender, passed unchanged to openSenderTarget on each click.
     */
    public final Sender article;

    public BlogArticleSaveClickListener(BlogArticleDetailsFragment fragment, Sender article, int id) {
        this.id = id;
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Sender article = this.article;
        // The fragment is used through its BlogArticleFragmentHost type to reach navigator().
        BlogArticleFragmentHost host = fragment;
        switch (id) {
            case 0:
                host.navigator().openSenderTarget(article);
                return;
            default:
                host.navigator().openSenderTarget(article);
                return;
        }
    }
}
