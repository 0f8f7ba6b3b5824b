/*
 * A suspend lambda, run in a CoroutineScope, that calls reload on a TimelineFragment with two
 * booleans captured at construction. create copies the fragment and both flags into each fresh
 * instance, so every run reloads the same fragment with the same arguments, and invoke returns
 * Unit whatever the body returns.
 */
package app.data;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveCommentFlowContinuation extends SuspendLambda implements Function2 {
    public final TimelineFragment fragment;
    public final boolean first;
    public final boolean second;

    public ObserveCommentFlowContinuation(TimelineFragment timelineFragment, boolean first, boolean second, Continuation continuation) {
        super(2, continuation);
        this.fragment = timelineFragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        boolean first = this.first;
        boolean second = this.second;
        return new ObserveCommentFlowContinuation(this.fragment, first, second, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        ObserveCommentFlowContinuation observeCommentFlowContinuation = (ObserveCommentFlowContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        observeCommentFlowContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        int i = TimelineFragment.DEFAULT_STATE;
        // The flags go to reload in constructor order, first then second, so swapping them at the
        // construction site swaps which reload argument each one controls.
        this.fragment.reload(this.first, this.second);
        return Unit.INSTANCE;
    }
}
