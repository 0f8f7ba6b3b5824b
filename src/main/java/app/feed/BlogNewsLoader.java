/*
 * Turns a Retrofit response into stored news items. invoke builds a fresh lambda through create,
 * which keeps the response in result. invokeSuspend then maps each blog item of the body with the
 * captured flag, group and locale, and inserts them all through the repository's news DAO in one
 * call before returning the body.
 */
package app.feed;

import app.persistence.dao.NewsDao;
import com.quaranix.messenger.android.io.model.receive.BlogItemResponse;
import com.quaranix.messenger.android.io.model.receive.ContentResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stores the blog items of a fetched response as news items and returns the response body. */
public final class BlogNewsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Inverted before use: toNewsItem receives !excludeFlag, so true here passes false.
     */
    public final boolean excludeFlag;
    public Object result;
    public final ArticleRepository repository;
    public final String groupId;
    public final String locale;

    public BlogNewsLoader(ArticleRepository articleRepository, boolean excludeFlag, String groupId, String locale, Continuation continuation) {
        super(2, continuation);
        this.repository = articleRepository;
        this.excludeFlag = excludeFlag;
        this.groupId = groupId;
        this.locale = locale;
    }

    /**
     * Copies the captured values into a new instance and keeps the argument, the Response, in
     * result for invokeSuspend to read.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BlogNewsLoader blogNewsLoader = new BlogNewsLoader(this.repository, this.excludeFlag, this.groupId, this.locale, continuation);
        blogNewsLoader.result = value;
        return blogNewsLoader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The suspended marker is fetched but not compared; the body never suspends, so it runs to
        // completion in one call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(value);
        // A null body, or a body whose content is null, falls back to an empty list, so insert
        // receives an empty list; with a null body the method also returns null.
        ContentResponse body = (ContentResponse) ((Response) this.result).body();
        Iterable items;
        if (body == null || (items = body.getContent()) == null) {
            items = CollectionsKt.emptyList();
        }
        NewsDao newsDao = this.repository.newsDao;
        boolean exclude = this.excludeFlag;
        String group = this.groupId;
        String language = this.locale;
        // Presized to the item count when items is a Collection, otherwise to 10.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // Each element is cast to BlogItemResponse, so any other element type throws
            // ClassCastException.
            arrayList.add(((BlogItemResponse) it.next()).toNewsItem(!exclude, group, language));
        }
        newsDao.insert(arrayList);
        return body;
    }

    @Override
    public final Object invoke(Object response, Object continuation) {
        return ((BlogNewsLoader) create((Response) response, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
