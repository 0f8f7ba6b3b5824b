/*
 * Coroutine body that adds the source object it is given to the view model's landingPageSource.
 * Each string the source delivers reaches a HomepageTitleObserver built with id 0, wrapped in a
 * FunctionObserver. create stores the argument on a fresh instance, and invoke runs it at once.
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

public final class HomepageLandingTitleContinuation extends SuspendLambda implements Function2<o0_2, Continuation<? super Unit>, Object> {
    /**
     * Set by create from its first argument; invokeSuspend casts it back to o0_2, so it must be
     * one.
     */
    public Object source;
    public final HomepageViewModel viewModel;

    public HomepageLandingTitleContinuation(HomepageViewModel receiver, Continuation continuation) {
        super(2, continuation);
        this.viewModel = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HomepageLandingTitleContinuation landingTitleContinuation = new HomepageLandingTitleContinuation(this.viewModel, continuation);
        landingTitleContinuation.source = obj;
        return landingTitleContinuation;
    }

    @Override
    public final Object invoke(o0_2 liveData, Continuation<? super Unit> continuation) {
        return ((HomepageLandingTitleContinuation) create(liveData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Id 0 selects the first branch of HomepageTitleObserver.
        this.viewModel.landingPageSource.addSource((o0_2) this.source, new FunctionObserver(10, new HomepageTitleObserver(this.viewModel, 0)));
        return Unit.INSTANCE;
    }
}
