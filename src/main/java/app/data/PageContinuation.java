/*
 * A suspension frame for IndexedFlowCollector.emit keeping only the label and the resume result;
 * on resume it sets the label's sign bit and re-enters emit with itself as the continuation.
 */
package app.data;

import app.flow.IndexedFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageContinuation extends ContinuationImpl {
    public final IndexedFlowCollector collector;
    public Object result;
    public int label;

    public PageContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
