/*
 * Suspension state for IndexedFlowCollector.emit: invokeSuspend records the delivered value and
 * re-enters emit with itself.
 */
package app.feed;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector source;

    public ZFlowContinuation(IndexedFlowCollector source2, Continuation continuation) {
        super(continuation);
        this.source = source2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so a label of 1 reads 0x80000001 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
