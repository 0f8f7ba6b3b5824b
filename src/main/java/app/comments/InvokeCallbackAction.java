/*
 * Wraps a Function0 as a two-argument suspend lambda whose first argument is a CoroutineScope.
 * invoke builds a fresh instance through create and then runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed resume result, calls the callback once and returns Unit without
 * ever suspending.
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

public final class InvokeCallbackAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 callback;

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new InvokeCallbackAction(this.callback, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope even though create ignores it, so any other
        // non-null type fails with ClassCastException before the callback runs.
        return ((InvokeCallbackAction) create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public InvokeCallbackAction(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.callback = function0;
    }

}
