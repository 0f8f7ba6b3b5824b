/*
 * Resumption frame for TimelineService.toggleBookmark; cursor and service carry values across a
 * suspension, and result receives the resumed value.
 */
package app.feed;

import app.content.TimelineItem;
import kq.Continuation;
import mq.ContinuationImpl;

public final class RepoResumeFalse extends ContinuationImpl {
    public TimelineItem cursor;
    public Object result;
    public TimelineService service;
    public final TimelineService repository;
    public int state;

    public RepoResumeFalse(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.repository = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        // The item and flag given on re-entry are fixed as null and false; only this frame changes
        // between calls.
        return this.repository.toggleBookmark(null, false, this);
    }
}
