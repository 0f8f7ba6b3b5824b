/*
 * Hands one WikiArticle to whoever implements it.
 */
package app.wiki;

import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

public interface ArticleCallback {
    void onArticle(WikiArticle wikiArticle);
}
