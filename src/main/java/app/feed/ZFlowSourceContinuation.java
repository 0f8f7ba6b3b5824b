/*
 * Stores the resume data for IndexedFlowCollector.emit and, on resume, sets label's top bit and
 * re-enters emit on the source given at construction.
 */
package app.feed;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZFlowSourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector source;

    public ZFlowSourceContinuation(IndexedFlowCollector source2, Continuation continuation) {
        super(continuation);
        this.source = source2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // emit receives null as its value here.
        return this.source.emit(null, this);
    }
}
