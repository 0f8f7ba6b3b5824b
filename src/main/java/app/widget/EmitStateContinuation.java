package app.widget;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for IndexedFlowCollector.emit.
 */
public final class EmitStateContinuation extends ContinuationImpl {
    public final IndexedFlowCollector collector;
    public Object result;
    public int label;

    public EmitStateContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so emit reuses this continuation instead of allocating one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
