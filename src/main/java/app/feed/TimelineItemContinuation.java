/*
 * Holds TimelineService.fetchTimelineItem's state across suspensions: a TimelineItemResponse, two
 * L$ slots and a service reference.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineItemContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public TimelineItemResponse item;
    public TimelineService service;
    public final TimelineService owner;

    public TimelineItemContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The Object casts bind the call to a fetchTimelineItem whose first two parameters accept
        // Object. Both are null, so earlier inputs come from this object.
        return this.owner.fetchTimelineItem((Object) null, (Object) null, this);
    }
}
