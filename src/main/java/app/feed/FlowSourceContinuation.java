/*
 * Holds the resume state of MessageEmitCollector.emit, which is just a step label and the last
 * resumed value. No locals need saving.
 */
package app.feed;

import app.wiki.MessageEmitCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageEmitCollector this$0;

    public FlowSourceContinuation(MessageEmitCollector messageEmitCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = messageEmitCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry into emit as a resumption, leaving the step number
        // intact.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
