/*
 * Carries a MessageEmitCollector's suspended emit: each resume saves the value into result, sets
 * the top bit of label and calls emit on that collector with null and itself.
 */
package app.feed;

import app.wiki.MessageEmitCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageEmitCollector source;

    public SourceEmitContinuation(MessageEmitCollector sycSource, Continuation continuation) {
        super(continuation);
        this.source = sycSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
