/*
 * Saves the state of TimelineService.mapItems across suspensions. It keeps the service, a List, an
 * Object and the current TimelineItemResponse in the L$ fields, with the step label and last
 * resumed value.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineItemsContinuation extends ContinuationImpl {
    public TimelineService L$0;
    public List L$1;
    public Object L$2;
    public TimelineItemResponse L$3;
    public int label;
    public Object result;
    public final TimelineService this$0;

    public TimelineItemsContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.this$0 = timelineService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags re-entry into mapItems as a resumption with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapItems(null, null, null, null, null, this);
    }
}
