/*
 * Keeps one pending emit of an IndexedFlowCollector; on resume the value goes to result and emit
 * runs again with this object.
 */
package app.feed;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZFlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector source;

    public ZFlowEmitContinuation(IndexedFlowCollector source2, Continuation continuation) {
        super(continuation);
        this.source = source2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on this call.
        return this.source.emit(null, this);
    }
}
