/*
 * A suspend lambda that accepts a Resource and does nothing with it: invokeSuspend only rethrows a
 * failed result and returns Unit. create always builds a new instance with arity 2, whatever arity
 * the first instance was given. invoke casts its first argument to Resource, so an argument of any
 * other type fails with ClassCastException.
 */
package app.news;

import app.api.Resource;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class EmptySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptySuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptySuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        EmptySuspendLambda emptySuspendLambda = (EmptySuspendLambda) create((Resource) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emptySuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
