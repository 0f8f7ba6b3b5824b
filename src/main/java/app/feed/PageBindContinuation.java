/*
 * Holds TimelineService.submitPoll's state across suspensions, with slots for a TimelineItem and
 * the service; resuming records the value in result and re-enters submitPoll.
 */
package app.feed;

import app.content.TimelineItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageBindContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TimelineItem item;
    public TimelineService service;
    public final TimelineService owner;

    public PageBindContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // submitPoll gets null and 0 here, so its earlier inputs survive only in this object.
        return this.owner.submitPoll(null, 0, this);
    }
}
