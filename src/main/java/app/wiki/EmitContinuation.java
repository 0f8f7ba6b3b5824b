/*
 * Carries what an IndexedFlowCollector.emit call needs to resume. The resumed value goes into
 * value, continuationState gains its sign bit, and emit is entered again with a null item.
 */
package app.wiki;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object value;
    public int continuationState;
    public final IndexedFlowCollector this_IndexedFlowCollector;

    public EmitContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.this_IndexedFlowCollector = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.continuationState |= Integer.MIN_VALUE;
        // The null item carries no data, so on this path emit has only this object's fields to
        // work from.
        return this.this_IndexedFlowCollector.emit(null, this);
    }
}
