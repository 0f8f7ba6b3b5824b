/*
 * Wraps an existing iterator as a Sequence. Every iterator call returns that same instance, so the
 * sequence can be traversed only once.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorSequence<T> implements Sequence<T> {
    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> it) {
        this.iterator = it;
    }

    @Override
    public Iterator<T> iterator() {
        return this.iterator;
    }
}
