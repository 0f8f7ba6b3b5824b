/*
 * A two-argument suspend lambda that takes a LiveData source and passes it to the n method of the
 * view model's pendingEvents mediator, together with a FunctionObserver that wraps a
 * BlogArticleDetailsHandler built from the same view model. create copies the captured view model
 * into a new instance and stores the source in L$0. invoke runs create and then invokeSuspend,
 * which reads L$0 back. The body never suspends, so each invocation finishes at once and returns
 * Unit.
 */
package app.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.globalsearch.FunctionObserver;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ArticleLiveDataObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the LiveData argument from create until invokeSuspend reads it; it stays null until
     * create sets it.
     */
    public Object L$0;
    public final BlogArticleDetailsViewModel articleViewModel;

    public ArticleLiveDataObserver(BlogArticleDetailsViewModel blogArticleDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.articleViewModel = blogArticleDetailsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArticleLiveDataObserver articleLiveDataObserver = new ArticleLiveDataObserver(this.articleViewModel, continuation);
        articleLiveDataObserver.L$0 = value;
        return articleLiveDataObserver;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast means an argument of any other type fails with ClassCastException before the
        // body runs.
        ArticleLiveDataObserver articleLiveDataObserver = (ArticleLiveDataObserver) create((LiveData) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        articleLiveDataObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        LiveData liveData = (LiveData) this.L$0;
        MediatorLiveData mediatorLiveData = this.articleViewModel.pendingEvents;
        BlogArticleDetailsHandler handler = new BlogArticleDetailsHandler(this.articleViewModel, 3);
        // forward every change of the given source into the view model's mediator
        mediatorLiveData.n(liveData, new FunctionObserver(16, handler));
        return Unit.INSTANCE;
    }
}
