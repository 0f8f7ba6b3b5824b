/*
 * Holds TimelineService.reportItem's state while it is suspended and re-enters reportItem with
 * itself when resumed.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TimelineService service;
    public final TimelineService owner;

    public ServiceRefreshContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Three nulls and false are passed, so reportItem gets its earlier inputs only from this
        // object.
        return this.owner.reportItem(null, null, null, false, this);
    }
}
