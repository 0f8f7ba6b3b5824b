/*
 * A suspension frame for SuspendSource.load holding the label, the resume result and a
 * SuspendSource; resuming sets the label's sign bit and calls load again with this frame.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendSourceContinuation extends ContinuationImpl {
    public final SuspendSource owner;
    public Object result;
    public int label;
    public SuspendSource flow;

    public SuspendSourceContinuation(SuspendSource suspendSource, Continuation continuation) {
        super(continuation);
        this.owner = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
