/*
 * Keeps TimelineService.saveTimelineItem's state while it is suspended, including a string in L$0
 * and a TimelineItemResponse, and re-enters the method on resume.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineItemLoadContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public TimelineItemResponse item;
    public TimelineService service;
    public final TimelineService owner;

    public TimelineItemLoadContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so saveTimelineItem relies on these fields for its
        // earlier inputs.
        return this.owner.saveTimelineItem(null, null, this);
    }
}
