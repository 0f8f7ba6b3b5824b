/*
 * Carries an IndexedFlowCollector's suspended emit between resumptions, re-entering emit with this
 * object each time invokeSuspend runs.
 */
package app.feed;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZFlowRawContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector source;

    public ZFlowRawContinuation(IndexedFlowCollector source2, Continuation continuation) {
        super(continuation);
        this.source = source2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing MIN_VALUE keeps the lower bits, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
