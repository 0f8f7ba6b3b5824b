/*
 * Inserts one news item, built from a blog detail response, into the repository's news DAO as a
 * two-argument suspend lambda. create copies the captured repository, response and refresh flag
 * into a new instance bound to the given continuation. invoke runs that new instance's body at
 * once.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NewsItemSaveAction extends SuspendLambda implements Function2 {
    public final ArticleRepository repository;
    public final BlogItemDetailResponse response;
    public final boolean refresh;

    public NewsItemSaveAction(ArticleRepository newsRepository, BlogItemDetailResponse blogItemDetailResponse, boolean z, Continuation continuation) {
        super(2, continuation);
        this.repository = newsRepository;
        this.response = blogItemDetailResponse;
        this.refresh = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NewsItemSaveAction(this.repository, this.response, this.refresh, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        // The value from invokeSuspend is dropped and Unit is returned. The body has no suspension
        // point, so the insert is done when invoke returns.
        NewsItemSaveAction action = (NewsItemSaveAction) create((CoroutineScope) scope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown here, so the insert runs only when the lambda was resumed
        // successfully.
        ResultKt.throwOnFailure(obj);
        this.repository.newsDao.insert(this.response.toNewsItem(this.refresh));
        return Unit.INSTANCE;
    }
}
