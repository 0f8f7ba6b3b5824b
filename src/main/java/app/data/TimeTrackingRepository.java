/*
 * A suspension frame for SnapshotSource.process whose fields keep iterators, several collections,
 * an index array, a transform function, a counter and a stash across suspensions. Resuming it
 * stores the result, sets the label's sign bit and calls process again with itself as the
 * continuation.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class TimeTrackingRepository extends ContinuationImpl {
    public SnapshotSource snapshotSource;
    public Stash stash;
    public Collection collection;
    public Iterator iterator;
    public TimelineFragmentCounter counter;
    public int[] indices;
    public Collection pendingCollection;
    public Function2 transform;
    public Iterator nextIterator;
    public Collection sourceCollection;
    public Collection nextCollection;
    public Object result;
    public int label;
    public final SnapshotSource owner;

    public TimeTrackingRepository(SnapshotSource snapshotSource, Continuation continuation) {
        super(continuation);
        this.owner = snapshotSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
