/*
 * Holds the resume state of an IndexedFlowCollector.emit call. Only the step label and the last
 * resumed value are kept, with no locals.
 */
package app.feed;

import app.flow.IndexedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationTwo extends ContinuationImpl {
    public int label;
    public Object result;
    public final IndexedFlowCollector this$0;

    public EmitContinuationTwo(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = indexedFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit this call resumes a paused run rather than starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
