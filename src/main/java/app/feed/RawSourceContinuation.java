/*
 * Holds one pending emit call of a MessageEmitCollector; on resume it records the result, flags
 * label and invokes emit again with this object.
 */
package app.feed;

import app.wiki.MessageEmitCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RawSourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageEmitCollector source;

    public RawSourceContinuation(MessageEmitCollector sycSource, Continuation continuation) {
        super(continuation);
        this.source = sycSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is given null as the value on this call.
        return this.source.emit(null, this);
    }
}
