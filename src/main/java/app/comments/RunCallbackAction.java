/*
 * Runs a stored Function0 as a suspend lambda whose first argument is a CoroutineScope. invoke
 * builds a new instance through create, which keeps the same callback, then calls invokeSuspend
 * with Unit. That rethrows a failed resume result, invokes the callback once and returns Unit.
 */
package app.comments;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RunCallbackAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 callback;

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new RunCallbackAction(this.callback, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Any non-null first argument that is not a CoroutineScope throws ClassCastException here,
        // before the callback is reached.
        return ((RunCallbackAction) create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public RunCallbackAction(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.callback = function0;
    }

}
