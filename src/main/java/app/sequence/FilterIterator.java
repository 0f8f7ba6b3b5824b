/*
 * Lazily yields the elements of a TimelineItemState's source whose predicate result equals its
 * sendWhen flag, so one class keeps either the matching or the non-matching elements. hasNext and
 * next share a one-element lookahead. computeNext scans forward to the next accepted element and
 * records it in nextValue and nextState, and next hands that element out and resets the state so
 * the following call scans again.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ActiveChannelHolder;

public final class FilterIterator<T> implements Iterator<T>, ActiveChannelHolder {
    public final Iterator<T> iterator;
    public T nextValue;
    /**
     * -1 means not yet computed, 1 means nextValue holds an accepted element, and 0 means the
     * source is exhausted.
     */
    public int nextState = -1;
    public final TimelineItemState sequence;

    public FilterIterator(TimelineItemState<T> timelineItemState) {
        this.sequence = timelineItemState;
        this.iterator = timelineItemState.source.iterator();
    }

    public final void computeNext() {
        while (true) {
            Iterator<T> it = this.iterator;
            if (!it.hasNext()) {
                break;
            }
            T next = it.next();
            // For example, with sendWhen false and a predicate that tests for even numbers over 1,
            // 2, 3, the iterator returns 1 and then 3.
            if (((Boolean) this.sequence.predicate.invoke(next)).booleanValue() == this.sequence.sendWhen) {
                this.nextValue = next;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState == 1) {
            return true;
        }
        return false;
    }

    @Override
    public T next() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState != 0) {
            T t = this.nextValue;
            // Dropping the reference lets the element be collected, and the reset to -1 forces a
            // fresh scan on the next call.
            this.nextValue = null;
            this.nextState = -1;
            return t;
        }
        // Reached only after computeNext found no further accepted element.
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
