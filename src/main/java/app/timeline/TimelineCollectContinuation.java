/*
 * Holds the suspended state of IndexedFlowCollector.emit. When the call resumes, invokeSuspend
 * stores the resumed value in result, sets the sign bit of state and calls emit again with a null
 * element and this frame, so emit continues from its saved state.
 */
package app.timeline;

import app.flow.IndexedFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineCollectContinuation extends ContinuationImpl {
    public final IndexedFlowCollector collector;
    public Object result;
    public int state;

    public TimelineCollectContinuation(IndexedFlowCollector indexedFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = indexedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the call as a resumption of the suspended function
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
