/*
 * Keeps TimelineService.markStoryRead's state across suspensions, with a string in I$0 and a
 * service slot. It re-enters markStoryRead with itself on resume.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceKeyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String I$0;
    public TimelineService service;
    public final TimelineService owner;

    public ServiceKeyContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null argument leaves the saved fields as the only source of earlier input.
        return this.owner.markStoryRead(null, this);
    }
}
