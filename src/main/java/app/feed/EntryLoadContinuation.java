/*
 * Saves the state of TimelineService.loadEntries between suspensions. It holds the service, an
 * Iterator, the current Map.Entry and an ArrayList being filled, so a loop over map entries can
 * resume mid-way.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntryLoadContinuation extends ContinuationImpl {
    public TimelineService L$0;
    public Iterator L$1;
    public Map.Entry L$2;
    public ArrayList L$3;
    public int label;
    public Object result;
    public final TimelineService this$0;

    public EntryLoadContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.this$0 = timelineService;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the call back into loadEntries as a resumption with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEntries(null, this);
    }
}
