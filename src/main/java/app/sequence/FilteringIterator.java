/*
 * Yields elements from the start of a MoreOptionsCallback's source for as long as its predicate
 * returns true, and stops for good at the first rejected element. It uses the same lookahead as
 * FilterIterator. computeNext reads at most one source element per call and either stores it with
 * nextState 1 or sets nextState 0. next returns the stored element and resets nextState to -1.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ActiveChannelHolder;

public final class FilteringIterator<T> implements Iterator<T>, ActiveChannelHolder {
    public final Iterator<T> iterator;
    public T nextValue;
    /**
     * -1 means not yet computed, 1 means nextValue is ready, and 0 means iteration has ended.
     */
    public int nextState = -1;
    public final MoreOptionsCallback sequence;

    public FilteringIterator(MoreOptionsCallback<T> moreOptionsCallback) {
        this.sequence = moreOptionsCallback;
        this.iterator = moreOptionsCallback.source.iterator();
    }

    // Ends the iteration at the first element that does not match the predicate.
    public final void computeNext() {
        Iterator<T> it = this.iterator;
        if (it.hasNext()) {
            T next = it.next();
            // Example: over 2, 4, 5, 6 with an even test, the iterator returns 2 and 4. The 5 is
            // consumed from the source and lost, and 6 is never reached.
            if (((Boolean) this.sequence.predicate.invoke(next)).booleanValue()) {
                this.nextValue = next;
                this.nextState = 1;
                return;
            }
        }
        // Once the state is 0 it never returns to -1, because only next resets it and next throws
        // in this state.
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
            this.nextValue = null;
            this.nextState = -1;
            return t;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
