/*
 * Holds the state of TimelineService.iterateItems between suspensions. It keeps the service and
 * the Iterator position, plus the step label and the last resumed value.
 */
package app.feed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorOwnerContinuation extends ContinuationImpl {
    public TimelineService L$0;
    public Iterator L$1;
    public int label;
    public Object result;
    public final TimelineService this$0;

    public IteratorOwnerContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.this$0 = timelineService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry into iterateItems as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.iterateItems(null, this);
    }
}
