/*
 * Keeps the locals of TimelineService.fetchTimeline alive across suspensions: lists, maps,
 * timeline items and stories, the flag Z$0 and a service reference.
 */
package app.feed;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedStateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public List L$3;
    public List L$4;
    public boolean Z$0;
    public int label;
    public Map map;
    public Object result;
    public List timelineItems;
    public Map timelineStories;
    public TimelineService timelineService;
    public final TimelineService owner;

    public FeedStateContinuation(TimelineService timelineService, Continuation continuation) {
        super(continuation);
        this.owner = timelineService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null or false, so the call's earlier inputs come from these
        // fields.
        return this.owner.fetchTimeline(null, null, null, null, false, null, null, this);
    }
}
