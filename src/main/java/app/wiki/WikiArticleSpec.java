/*
 * A paging DataSource factory that stores a loader, three string ids and an enabled flag, and
 * passes these same values to a new WikiArticleDataSource each time create is called. Each new
 * source the paging library requests, for example after an invalidation, therefore gets identical
 * parameters.
 */
package app.wiki;

import androidx.paging.DataSource;
import com.quaranix.messenger.android.io.persistence.data.WikiArticle;

public final class WikiArticleSpec extends DataSource.Factory<Integer, WikiArticle> {
    public final WikiCommentCountLoader loader;
    public final String senderId;
    public final String appId;
    public final String articleId;
    public final boolean enabled;

    public WikiArticleSpec(WikiCommentCountLoader wikiCommentCountLoader, String senderId, String appId, String articleId, boolean enabled) {
        this.loader = wikiCommentCountLoader;
        this.senderId = senderId;
        this.appId = appId;
        this.articleId = articleId;
        this.enabled = enabled;
    }

    @Override
    public final DataSource<Integer, WikiArticle> create() {
        return new WikiArticleDataSource(this.loader, this.senderId, this.appId, this.articleId, this.enabled);
    }
}
