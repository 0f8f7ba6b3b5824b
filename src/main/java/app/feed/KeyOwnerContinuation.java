/*
 * Keeps the state of TimelineService.loadByKey across suspensions. It holds the service and a
 * String key, along with the step label and the last resumed value.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyOwnerContinuation extends ContinuationImpl {
    public TimelineService L$0;
    public String L$1;
    public int label;
    public Object result;
    public final TimelineService this$0;

    public KeyOwnerContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.this$0 = timelineService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags this call as a resumption of loadByKey.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadByKey(null, this);
    }
}
