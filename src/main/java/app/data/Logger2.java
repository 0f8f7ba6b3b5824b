/*
 * A suspension frame for ModeFlowCollector.emit, shaped like EmitContinuation: it keeps the label
 * and resume result, and resuming sets the label's sign bit and re-enters emit with this frame.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Logger2 extends ContinuationImpl {
    public final ModeFlowCollector flow;
    public Object result;
    public int label;

    public Logger2(ModeFlowCollector modeFlowCollector, Continuation continuation) {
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
