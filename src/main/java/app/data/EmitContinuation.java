/*
 * A suspension frame for ModeFlowCollector.emit holding only the label and the resume result;
 * resuming sets the label's sign bit and re-enters emit with this frame.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ModeFlowCollector flow;

    public EmitContinuation(ModeFlowCollector modeFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = modeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
