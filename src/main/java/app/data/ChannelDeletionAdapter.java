/*
 * A two-argument suspend lambda over a FlowCollector whose body only rethrows a failure carried in
 * its resume result and otherwise returns Unit without touching the collector.
 */
package app.data;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChannelDeletionAdapter extends SuspendLambda implements Function2 {
    /**
     * The arity comes from the caller here, but create rebuilds every copy with arity 2.
     */
    public ChannelDeletionAdapter(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new ChannelDeletionAdapter(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object collector, Object completion) {
        // The body runs straight away and invoke returns Unit whatever invokeSuspend returns.
        ChannelDeletionAdapter channelDeletionAdapter = (ChannelDeletionAdapter) create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        channelDeletionAdapter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
