/*
 * Suspension state for MessageEmitCollector.emit: resuming saves the delivered value in result,
 * sets label's top bit and calls emit on the same collector with a null value.
 */
package app.feed;

import app.wiki.MessageEmitCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RawSourceCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageEmitCollector source;

    public RawSourceCollectContinuation(MessageEmitCollector sycSource, Continuation continuation) {
        super(continuation);
        // The collector whose emit is re-entered.
        this.source = sycSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
