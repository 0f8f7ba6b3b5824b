/*
 * Suspend lambda that takes an owner object and registers an observer for it on the view model's
 * articleState. The body builds an ArticleObserverCallback from the view model and 4, wraps it in
 * a CallbackObserver with 16, and passes the owner and that observer to articleState.n. create
 * stores the owner on a new instance, and invoke runs the body at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import app.util.CallbackObserver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LifecycleOwnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create; cast to o0_2 when the body runs.
     */
    public Object owner;
    public final BlogArticleDetailsViewModel viewModel;

    public LifecycleOwnerCoroutine(BlogArticleDetailsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object owner, Continuation completion) {
        LifecycleOwnerCoroutine coroutine = new LifecycleOwnerCoroutine(viewModel, completion);
        coroutine.owner = owner;
        return coroutine;
    }

    @Override
    public final Object invoke(Object owner, Object completion) {
        LifecycleOwnerCoroutine coroutine = (LifecycleOwnerCoroutine) create((androidx.lifecycle.o0_2) owner, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.o0_2 owner = (androidx.lifecycle.o0_2) this.owner;
        BlogArticleDetailsViewModel viewModel = this.viewModel;
        androidx.lifecycle.s0_2 articleState = viewModel.articleState;
        ArticleObserverCallback callback = new ArticleObserverCallback(viewModel, 4);
        // Each run builds a new callback and observer pair bound to the owner passed in.
        articleState.n(owner, new CallbackObserver(16, callback));
        return Unit.INSTANCE;
    }
}
