/*
 * A suspension frame for CollectorAdapter.emit that keeps the collector, the resume result and a
 * label between suspensions; resuming it re-enters emit with this same frame.
 */
package app.data;

import kotlinx.coroutines.flow.FlowCollector;

import app.feed2.CollectorAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectSuspension extends ContinuationImpl {
    public FlowCollector collector;
    public final CollectorAdapter owner;
    public Object result;
    public int label;

    public CollectSuspension(CollectorAdapter collectorAdapter, Continuation continuation) {
        super(continuation);
        this.owner = collectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
