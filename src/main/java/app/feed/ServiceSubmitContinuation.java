/*
 * Suspension state for TimelineService.fetchNewItemsCount, with a service slot; resume stores the
 * value in result and calls fetchNewItemsCount with a null first argument.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceSubmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public TimelineService service;
    public final TimelineService owner;

    public ServiceSubmitContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        // owner fixes which TimelineService instance is re-entered.
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchNewItemsCount(null, this);
    }
}
