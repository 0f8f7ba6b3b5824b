/*
 * Records one wiki-article analytics event as a coroutine body that finishes without suspending.
 * invoke builds a fresh copy through create, carrying the view model and article id, and then runs
 * invokeSuspend. invokeSuspend reads the repository, wikiArticleId and createdAt from the view
 * model when it runs, not when the coroutine is constructed.
 */
package app.wiki;

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import app.api.AnalyticsEventRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class AnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Article id passed to trackEvent alongside the view model's own wikiArticleId. It is fixed at
     * construction, and create copies it into each new instance.
     */
    public final long $articleId;
    public final WikiArticleViewModel viewModel;

    public AnalyticsCoroutine(WikiArticleViewModel viewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$articleId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsCoroutine(this.viewModel, this.$articleId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnalyticsCoroutine analyticsCoroutine = (AnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        analyticsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing below suspends, so the body runs to its end in one pass. throwOnFailure rethrows
        // if the resumption value is a failure.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AnalyticsEventRepository access$getAnalyticsEventRepository$p = this.viewModel.analyticsEventRepository;
        String wikiArticleId = this.viewModel.wikiArticleId;
        long createdAt = this.viewModel.createdAt;
        long j = this.$articleId;
        AnalyticsEventType analyticsEventType = AnalyticsEventType.WIKI_ARTICLE;
        List list = AnalyticsEventRepository.DEFAULT_LIST;
        // Every call uses the event type WIKI_ARTICLE and passes null as the last argument.
        access$getAnalyticsEventRepository$p.trackEvent(wikiArticleId, createdAt, j, analyticsEventType, null);
        return Unit.INSTANCE;
    }
}
