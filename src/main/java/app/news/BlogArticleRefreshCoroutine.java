/*
 * Suspend lambda that starts a refresh for a given article. It passes true to the view model's
 * refreshStarted.j and isLoading.j, then passes the article to currentArticle.j. invoke makes a
 * new instance carrying the same view model and article and runs the body at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import app.content.News;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BlogArticleRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlogArticleDetailsViewModel viewModel;
    /**
     * Handed to currentArticle without a null check.
     */
    public final News article;

    public BlogArticleRefreshCoroutine(BlogArticleDetailsViewModel viewModel, News article, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.article = article;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is dropped; only the two fields are copied.
        return new BlogArticleRefreshCoroutine(viewModel, article, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        BlogArticleRefreshCoroutine coroutine = (BlogArticleRefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result throws here, before any of the three values is passed on.
        ResultKt.throwOnFailure(result);
        BlogArticleDetailsViewModel viewModel = this.viewModel;
        // Both flags go out before the article, in this fixed order.
        viewModel.refreshStarted.j(Boxing.boxBoolean(true));
        viewModel.isLoading.j(Boxing.boxBoolean(true));
        viewModel.currentArticle.j(article);
        return Unit.INSTANCE;
    }
}
