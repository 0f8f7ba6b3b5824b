/*
 * Joins two inputs on owner, a BlogArticleMediaViewModel. Id 0 receives a Sender, and any other id
 * receives a Resource holding News. Each branch stores its input on owner. Only once both
 * mediaStateTarget and mediaStateSource are present does a branch set the pair (sender, news) as
 * owner's value and remove articleSource and mediatorArticle from owner.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import app.api.Resource;
import app.content.News;
import app.content.Sender;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlogArticleLoadCallback implements Function1 {
    public final int id;
    public final BlogArticleMediaViewModel owner;

    public BlogArticleLoadCallback(BlogArticleMediaViewModel owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        BlogArticleMediaViewModel owner = this.owner;
        switch (id) {
            case 0:
                Sender sender = (Sender) o;
                // A null sender is ignored and leaves any stored target untouched.
                if (sender == null) return unit;
                owner.mediaStateTarget = sender;
                News news = owner.mediaStateSource;
                // If the news has not arrived yet, the sender waits in mediaStateTarget for the
                // other branch to complete the pair.
                if (news == null) return unit;
                owner.setValue(TuplesKt.to(sender, news));
                BlogArticleDetailsViewModel model = owner.model;
                // Once the pair is out, both sources are dropped.
                owner.removeSource(model.articleSource);
                owner.removeSource(model.mediatorArticle);
                return unit;
            default:
                Resource res = (Resource) o;
                // Skips both a null Resource and one whose data is still null, so an empty load
                // never overwrites stored news.
                if ((res != null ? (News) res.getData() : null) == null) return unit;
                News news2 = owner.mediaStateSource = (News) res.getData();
                Sender sender2 = owner.mediaStateTarget;
                // Example: news arrives first and is stored; when a sender later comes through id
                // 0, that branch emits the pair instead of this one.
                if (sender2 == null) return unit;
                owner.setValue(TuplesKt.to(sender2, news2));
                BlogArticleDetailsViewModel model2 = owner.model;
                owner.removeSource(model2.articleSource);
                owner.removeSource(model2.mediatorArticle);
                return unit;
        }
    }
}
