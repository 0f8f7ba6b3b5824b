/*
 * Saves the state of TimelineService.collectItems while paused. It keeps the ArrayList being
 * built, along with the step label and the last resumed value.
 */
package app.feed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultListContinuation extends ContinuationImpl {
    public ArrayList L$0;
    public int label;
    public Object result;
    public final TimelineService this$0;

    public ResultListContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.this$0 = timelineService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry into collectItems as a resumption, so the list in L$0 is
        // reused.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectItems(null, this);
    }
}
