/*
 * Hooks a LiveData into the view model's navigationEvents so that each value it delivers reaches a
 * FunctionObserver wrapping WikiArticleLambda variant 2. The LiveData arrives as the first
 * argument of invoke, create keeps it in p$0, and invokeSuspend reads it back.
 */
package app.wiki;

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel;

import allapps.FunctionObserver;
import androidx.lifecycle.LiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ArticleObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WikiArticleViewModel viewModel;
    /**
     * Holds the first argument given to create. invoke has already cast it to LiveData, so any
     * other type fails there before this field is set.
     */
    public Object p$0;

    public ArticleObserverCoroutine(WikiArticleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArticleObserverCoroutine articleObserverCoroutine = new ArticleObserverCoroutine(this.viewModel, continuation);
        articleObserverCoroutine.p$0 = obj;
        return articleObserverCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArticleObserverCoroutine articleObserverCoroutine = (ArticleObserverCoroutine) create((LiveData) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        articleObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        LiveData liveData = (LiveData) this.p$0;
        // The lambda variant, 2 here, is what separates this coroutine from
        // ArticleObserverCoroutine2, which passes 3. Both use FunctionObserver kind 5.
        this.viewModel.navigationEvents.addSource(liveData, new FunctionObserver(5, new WikiArticleLambda(this.viewModel, 2)));
        return Unit.INSTANCE;
    }
}
