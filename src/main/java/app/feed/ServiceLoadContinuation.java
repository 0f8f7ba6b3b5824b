/*
 * Holds TimelineService.fetchShareItem's state while suspended, with a service slot; invokeSuspend
 * records the result and re-enters fetchShareItem.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TimelineService service;
    public final TimelineService owner;

    public ServiceLoadContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit goes on and the lower bits stay, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchShareItem(null, this);
    }
}
