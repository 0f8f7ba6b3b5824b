/*
 * Resumption frame for TimelineService.updateCommentCounts: ids, type and service are kept across
 * a suspension, and invokeSuspend stores the delivered value, flags state as resumed and re-enters
 * updateCommentCounts with three null arguments and this frame.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import java.util.List;
import kq.Continuation;
import mq.ContinuationImpl;

public final class TimelineResumeV extends ContinuationImpl {
    public List ids;
    public Object result;
    public final TimelineService repository;
    public TimelineService service;
    public int state;
    public TargetTypeEnum type;

    public TimelineResumeV(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.repository = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.repository.updateCommentCounts(null, null, null, this);
    }
}
