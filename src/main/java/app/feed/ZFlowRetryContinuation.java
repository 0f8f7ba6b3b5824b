/*
 * Holds the state of an IndexedFlowCollector.emit call that suspended; each resume stores the
 * value in result and calls emit with null and itself.
 */
package app.feed;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZFlowRetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector source;

    public ZFlowRetryContinuation(IndexedFlowCollector source2, Continuation continuation) {
        // The caller's continuation becomes the completion resumed once emit finishes.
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
