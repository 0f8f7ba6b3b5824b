/*
 * A stateless suspend lambda that does no work. invoke builds a new instance via create and runs
 * invokeSuspend, which only rethrows a failed resume result and otherwise returns Unit at once.
 */
package app.comments;

import app.api.Resource;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NoOpSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public Continuation create(Object o, Continuation continuation) {
        // Arity 2 matches Function2. The incoming argument is dropped because the action
        // holds no state.
        return new NoOpSuspendAction(2, continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The first argument must be a Resource or null; anything else fails the cast with
        // ClassCastException before the action runs.
        return ((NoOpSuspendAction)create((Resource)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public NoOpSuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }
}
