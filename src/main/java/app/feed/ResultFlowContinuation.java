/*
 * Holds one suspended emit on the x8.l3_2 source; resuming saves the value in result, sets label's
 * top bit and calls emit again with a null value.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultFlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final x8.l3_2 source;

    public ResultFlowContinuation(x8.l3_2 resultFlowAdapter, Continuation continuation) {
        super(continuation);
        this.source = resultFlowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
