/*
 * Suspension state for TimelineService.fetchItem: on resume it stores the value in result and
 * calls fetchItem again, with null as the first argument and itself last.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceMarkContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TimelineService service;
    public final TimelineService owner;

    public ServiceMarkContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchItem(null, this);
    }
}
