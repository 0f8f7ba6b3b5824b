/*
 * Keeps TimelineService.loadNewItems's state across suspensions, including a string in I$0 and a
 * service slot; each resume records the value and re-enters loadNewItems.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceQueryContinuation extends ContinuationImpl {
    public String I$0;
    public int label;
    public Object result;
    public TimelineService service;
    public final TimelineService owner;

    public ServiceQueryContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null on this call.
        return this.owner.loadNewItems(null, null, null, this);
    }
}
