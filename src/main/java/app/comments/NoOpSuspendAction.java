package app.comments;

import app.api.Resource;

import intrinsics.IntrinsicsKt;

import core.ResultKt;
import core.Unit;

import continuation.Continuation;

import lambda.SuspendLambda;

import functions.SuspendFunction2;

/**
 * Suspend action that completes with Unit and does nothing except rethrow a failed resume result.
 */
public final class NoOpSuspendAction extends SuspendLambda implements SuspendFunction2 {

    @Override
    public Continuation create(Object o, Continuation continuation) {
        // Arity 2 matches SuspendFunction2. The incoming argument is dropped because the action
        // holds no state.
        return new NoOpSuspendAction(2, continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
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
