/*
 * Adds a LiveData as a source of the view model's navigationEvents, routing its values through a
 * FunctionObserver around WikiArticleLambda variant 3. create stores the incoming LiveData in p$0
 * so that invokeSuspend, run once per invoke, can attach it without suspending.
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

public final class ArticleObserverCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WikiArticleViewModel viewModel;
    /**
     * Only create sets this field. On an instance built directly with the constructor it stays
     * null, and invokeSuspend then hands a null source to addSource.
     */
    public Object p$0;

    public ArticleObserverCoroutine2(WikiArticleViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArticleObserverCoroutine2 articleObserverCoroutine2 = new ArticleObserverCoroutine2(this.viewModel, continuation);
        articleObserverCoroutine2.p$0 = obj;
        return articleObserverCoroutine2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArticleObserverCoroutine2 articleObserverCoroutine2 = (ArticleObserverCoroutine2) create((LiveData) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        articleObserverCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        LiveData liveData = (LiveData) this.p$0;
        // This is the same registration as ArticleObserverCoroutine except for the lambda variant:
        // 3 here, 2 there.
        this.viewModel.navigationEvents.addSource(liveData, new FunctionObserver(5, new WikiArticleLambda(this.viewModel, 3)));
        return Unit.INSTANCE;
    }
}
