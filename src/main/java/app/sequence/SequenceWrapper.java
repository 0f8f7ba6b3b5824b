/*
 * Exposes a suspending function as a Sequence. Each iterator call passes that function to
 * CallRequest.iterator, which builds the iterator.
 */
package app.sequence;

import functions.SuspendFunction2;

import java.util.Iterator;

public final class SequenceWrapper<T> implements Sequence<T> {
    public final SuspendFunction2 source;

    public SequenceWrapper(SuspendFunction2 suspendFunction2) {
        this.source = suspendFunction2;
    }

    @Override
    public Iterator<T> iterator() {
        return CallRequest.iterator(this.source);
    }
}
