/*
 * A suspend lambda that, run in a CoroutineScope, calls the holder's action and returns what the
 * action returns; create binds each fresh copy to the same InvokeHolder.
 */
package app.data;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InvokeFunction extends SuspendLambda implements Function2 {
    public final InvokeHolder holder;

    public InvokeFunction(InvokeHolder invokeHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = invokeHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new InvokeFunction(this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Unlike the sibling lambdas that return Unit, invoke passes on invokeSuspend's return
        // value, so the action's result reaches the caller.
        return ((InvokeFunction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        return this.holder.action.invoke();
    }
}
