/*
 * Suspend lambda that runs a stored no-argument callback once and returns Unit. invoke makes a new
 * instance tied to the completion and executes its body straight away, without suspending.
 */
package app.news;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionInvokeCoroutineAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into each new instance by create and invoked once per run.
     */
    public final Function0 callback;

    public ActionInvokeCoroutineAlt(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; a copy differs from this one only in its completion.
        return new ActionInvokeCoroutineAlt(callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ActionInvokeCoroutineAlt coroutine = (ActionInvokeCoroutineAlt) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result ends the run here with its exception, before the callback.
        ResultKt.throwOnFailure(result);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
