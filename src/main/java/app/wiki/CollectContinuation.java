/*
 * Resumption state for MessageEmitCollector.emit. invokeSuspend stores the resumed value, sets the
 * sign bit of continuationState and calls emit again with a null item and this object.
 */
package app.wiki;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public Object value;
    public int continuationState;
    public final MessageEmitCollector this_MessageEmitCollector;

    public CollectContinuation(MessageEmitCollector messageEmitCollector, Continuation continuation) {
        super(continuation);
        this.this_MessageEmitCollector = messageEmitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // OR-ing in Integer.MIN_VALUE leaves the lower bits of continuationState unchanged.
        this.continuationState |= Integer.MIN_VALUE;
        return this.this_MessageEmitCollector.emit(null, this);
    }
}
