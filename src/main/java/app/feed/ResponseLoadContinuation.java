/*
 * Keeps the state of TimelineService.loadItem across suspensions. It holds the service and the
 * TimelineItem being loaded, plus the step label and last resumed value.
 */
package app.feed;

import app.content.TimelineItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseLoadContinuation extends ContinuationImpl {
    public TimelineService L$0;
    public TimelineItem L$1;
    public int label;
    public Object result;
    public final TimelineService this$0;

    public ResponseLoadContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.this$0 = timelineService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadItem it is resuming this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadItem(null, this);
    }
}
