/*
 * Holds a suspended IndexedFlowCollector.emit call; resuming saves the value in result, sets
 * label's top bit and calls emit on the same collector with null and this object.
 */
package app.feed;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZFlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector source;

    public ZFlowCollectContinuation(IndexedFlowCollector source2, Continuation continuation) {
        super(continuation);
        this.source = source2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
