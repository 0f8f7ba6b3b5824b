/*
 * Resumption frame for TimelineService.toggleSubscription; cursor and service keep values across a
 * suspension, and invokeSuspend stores the delivered value, sets the sign bit of state and
 * re-enters toggleSubscription with this frame.
 */
package app.feed;

import app.content.TimelineItem;
import kq.Continuation;
import mq.ContinuationImpl;

public final class TimelineResumeR extends ContinuationImpl {
    public TimelineItem cursor;
    public Object result;
    public TimelineService service;
    public final TimelineService repository;
    public int state;

    public TimelineResumeR(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.repository = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.repository.toggleSubscription(null, this);
    }
}
