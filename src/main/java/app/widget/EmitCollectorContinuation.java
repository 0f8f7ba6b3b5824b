package app.widget;

import app.wiki.MessageEmitCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for MessageEmitCollector.emit.
 */
public final class EmitCollectorContinuation extends ContinuationImpl {
    public final MessageEmitCollector collector;
    public Object result;
    public int label;

    public EmitCollectorContinuation(MessageEmitCollector messageEmitCollector, Continuation continuation) {
        super(continuation);
        this.collector = messageEmitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so emit reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
