/*
 * A two-argument suspend lambda over a FlowCollector, bound to a SourceState; each run only
 * dereferences the source and then completes with Unit, emitting nothing to the collector.
 */
package app.data;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadPageFunction extends SuspendLambda implements Function2 {
    public final SourceState source;

    public LoadPageFunction(SourceState sourceState, Continuation continuation) {
        super(2, continuation);
        this.source = sourceState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new LoadPageFunction(this.source, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object collector, Object completion) {
        // create gives a fresh instance bound to the same SourceState, so repeated invocations
        // share it.
        LoadPageFunction loadPageFunction = (LoadPageFunction) create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        loadPageFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // getClass on a null source throws NullPointerException, which then surfaces from invoke.
        this.source.getClass();
        return Unit.INSTANCE;
    }
}
