/*
 * Suspend lambda that logs a blog-article view to analytics. It reads the current article from
 * viewModel.articleSource. When the resource, its News data and the article id are all non-null,
 * it calls analyticsRepository.trackEvent with the id, the stored timestamp, the current time and
 * the BLOG_ARTICLE event type. invoke builds a fresh copy and runs it at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.Calendar;

import app.api.AnalyticsEventRepository;
import app.api.Resource;
import app.content.News;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BlogArticleViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlogArticleDetailsViewModel viewModel;
    /**
     * Sent to trackEvent unchanged, just ahead of the clock time that invokeSuspend reads when it
     * runs.
     */
    public final long timestamp;

    public BlogArticleViewCoroutine(BlogArticleDetailsViewModel viewModel, long timestamp, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlogArticleViewCoroutine(viewModel, timestamp, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BlogArticleViewCoroutine coroutine = (BlogArticleViewCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        BlogArticleDetailsViewModel viewModel = this.viewModel;
        Resource resource = (Resource) viewModel.articleSource.d();
        if (resource != null) {
            News news = (News) resource.getData();
            if (news != null) {
                String articleId = news.id;
                // A missing id skips the event entirely; every link of the chain must be non-null
                // for anything to be sent.
                if (articleId != null) {
                    long timestamp = this.timestamp;
                    AnalyticsEventRepository repository = viewModel.analyticsRepository;
                    // getTimeInMillis gives epoch milliseconds, so the default time zone picked by
                    // Calendar.getInstance does not change this value.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    AnalyticsEventType type = AnalyticsEventType.BLOG_ARTICLE;
                    // The last argument is null in every call from here.
                    repository.trackEvent(articleId, timestamp, timeInMillis, type, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
