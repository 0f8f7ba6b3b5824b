/*
 * Resumption frame for TimelineService.translateContent: data, tag and service survive a
 * suspension in its fields, result takes the resumed value, and invokeSuspend re-enters
 * translateContent with two null arguments and this frame.
 */
package app.feed;

import com.quaranix.messenger.android.io.persistence.data.TimelineData;
import kq.Continuation;
import mq.ContinuationImpl;

public final class TimelineResumeU extends ContinuationImpl {
    public TimelineData data;
    public Object result;
    public final TimelineService repository;
    public TimelineService service;
    public int state;
    public String tag;

    public TimelineResumeU(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.repository = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.repository.translateContent(null, null, this);
    }
}
