/*
 * Resumption frame for TimelineService.translateItem; tag and service keep values across a
 * suspension, and invokeSuspend stores the delivered value and calls translateItem again with a
 * null item and this frame.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class TimelineResumeS extends ContinuationImpl {
    public Object result;
    public final TimelineService repository;
    public int state;
    public String tag;

    public TimelineResumeS(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.repository = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.repository.translateItem(null, this);
    }

    public TimelineService service;
}
