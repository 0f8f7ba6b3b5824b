/*
 * Adapts a Sequence to Iterable so it can be used in for-each loops. Each iterator call is
 * delegated to the wrapped sequence.
 */
package app.sequence;

import java.util.Iterator;

import markers.ActiveChannelHolder;

public final class IterableSequence<T> implements Iterable<T>, ActiveChannelHolder {
    public final Sequence<T> sequence;

    public IterableSequence(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return this.sequence.iterator();
    }
}
