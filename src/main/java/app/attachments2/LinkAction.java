/*
 * Dispatches a feed item click by the item's runtime type. An ArticleContentUiModel sends its News
 * and position to onNewsClick. Any other item sends its link string and position to onLinkClick.
 */
package app.attachments2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.content.News;

import dashboard.ArticleContentUiModel;
import dashboard.FeedItemUiModel;

public final class LinkAction implements Function0 {
    public final FeedItemUiModel feedItem;
    public final Function2 onNewsClick;
    public final int index;
    public final Function2 onLinkClick;

    public LinkAction(FeedItemUiModel feedItem, Function2 onNewsClick, int index, Function2 onLinkClick) {
        this.feedItem = feedItem;
        this.onNewsClick = onNewsClick;
        this.index = index;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object invoke() {
        FeedItemUiModel feedItem = this.feedItem;
        // The instanceof test decides the branch, so a subclass of ArticleContentUiModel also
        // takes the news path.
        boolean isArticle = feedItem instanceof ArticleContentUiModel;
        int index = this.index;
        if (isArticle) {
            News news = ((ArticleContentUiModel) feedItem).getNews();
            // The index is boxed to Integer because Function2 takes Object arguments.
            Integer position = index;
            this.onNewsClick.invoke(news, position);
        } else {
            String link = feedItem.getLink();
            Integer position = index;
            this.onLinkClick.invoke(link, position);
        }
        return Unit.INSTANCE;
    }
}
