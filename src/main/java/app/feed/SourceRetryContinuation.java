/*
 * Keeps the state of a suspended MessageEmitCollector.emit call; invokeSuspend records the resumed
 * value, flags label's top bit and re-enters emit with a null value.
 */
package app.feed;

import app.wiki.MessageEmitCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceRetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageEmitCollector source;

    public SourceRetryContinuation(MessageEmitCollector sycSource, Continuation continuation) {
        super(continuation);
        this.source = sycSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits of label are untouched, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
