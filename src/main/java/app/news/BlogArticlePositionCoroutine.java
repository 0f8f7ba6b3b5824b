/*
 * Suspend lambda that records a position against the currently loaded article. It reads the
 * Resource from viewModel.articleSource via d(). If both the resource and its News data are
 * present, it passes position and the article's id to positionTracker.addEntry. invoke builds a
 * fresh instance bound to the completion and runs the body at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import app.api.Resource;
import app.content.News;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BlogArticlePositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlogArticleDetailsViewModel viewModel;
    /**
     * Carried unchanged into every copy made by create.
     */
    public final int position;

    public BlogArticlePositionCoroutine(BlogArticleDetailsViewModel viewModel, int position, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlogArticlePositionCoroutine(viewModel, position, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BlogArticlePositionCoroutine coroutine = (BlogArticlePositionCoroutine) create((CoroutineScope) scope, (Continuation) completion);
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
        // Nothing is recorded while no article is loaded; the position is dropped rather than
        // queued.
        if (resource != null) {
            News news = (News) resource.getData();
            if (news != null) {
                int position = this.position;
                // news.id is passed as is, so a null id still reaches addEntry; only the resource
                // and its data are null-checked.
                String articleId = news.id;
                viewModel.positionTracker.addEntry(position, articleId);
            }
        }
        return Unit.INSTANCE;
    }
}
