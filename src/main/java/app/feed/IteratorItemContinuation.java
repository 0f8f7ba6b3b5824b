/*
 * Saves the state of TimelineService.processItems while it is paused. It keeps the service, the
 * Iterator and the current TimelineItem, so iteration resumes at the same item.
 */
package app.feed;

import java.util.Iterator;

import app.content.TimelineItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorItemContinuation extends ContinuationImpl {
    public TimelineService L$0;
    public Iterator L$1;
    public TimelineItem L$2;
    public int label;
    public Object result;
    public final TimelineService this$0;

    public IteratorItemContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.this$0 = timelineService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the call back into processItems as a resumption of this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processItems(null, this);
    }
}
