/*
 * Coroutine body that registers a given source with the view model's landingPageSource, routing
 * its strings through a HomepageTitleObserver built with id 1. It mirrors the landing-title
 * coroutine except for that id.
 */
package app.home.homepages;

import androidx.lifecycle.o0_2;

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.globalsearch.FunctionObserver;

public final class HomepageNavigationTitleContinuation extends SuspendLambda implements Function2<o0_2, Continuation<? super Unit>, Object> {
    /**
     * Holds the object create received; the cast in invokeSuspend requires it to be an o0_2.
     */
    public Object source;
    public final HomepageViewModel viewModel;

    public HomepageNavigationTitleContinuation(HomepageViewModel receiver, Continuation continuation) {
        super(2, continuation);
        this.viewModel = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HomepageNavigationTitleContinuation navigationTitleContinuation = new HomepageNavigationTitleContinuation(this.viewModel, continuation);
        navigationTitleContinuation.source = obj;
        return navigationTitleContinuation;
    }

    @Override
    public final Object invoke(o0_2 liveData, Continuation<? super Unit> continuation) {
        // Builds a fresh instance carrying the argument and runs it straight away.
        return ((HomepageNavigationTitleContinuation) create(liveData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result throws here, so no source is added in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.landingPageSource.addSource((o0_2) this.source, new FunctionObserver(10, new HomepageTitleObserver(this.viewModel, 1)));
        return Unit.INSTANCE;
    }
}
