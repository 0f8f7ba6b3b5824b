/*
 * A shared singleton sequence whose iterator is CommunityItemViewHolder.EMPTY_ITERATOR. Dropping
 * any number of elements returns the same instance.
 */
package app.sequence;

import collections.CommunityItemViewHolder;

import java.util.Iterator;

public final class EmptySequence implements Sequence<Object>, DroppableSequence<Object> {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public EmptySequence drop(int i) {
        return INSTANCE;
    }

    @Override
    public Iterator<Object> iterator() {
        return CommunityItemViewHolder.EMPTY_ITERATOR;
    }
}
