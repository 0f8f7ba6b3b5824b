/*
 * Iterates the source of a ContactsHomeLaunchBlock after skipping its first count elements. The
 * skipping is lazy: whichever of hasNext or next runs first discards up to left elements, and
 * after that left stays at zero.
 */
package app.sequence;

import java.util.Iterator;

import markers.ActiveChannelHolder;

public final class DropIterator<T> implements Iterator<T>, ActiveChannelHolder {
    public final Iterator<T> iterator;
    /**
     * Counts the elements still to skip. With a count of 3 over five elements, the first call
     * discards three, and the fourth and fifth are then returned.
     */
    public int left;

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public DropIterator(ContactsHomeLaunchBlock<T> contactsHomeLaunchBlock) {
        this.iterator = contactsHomeLaunchBlock.source.iterator();
        this.left = contactsHomeLaunchBlock.count;
    }

    @Override
    public boolean hasNext() {
        // Skip the elements that still have to be dropped.
        while (this.left > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            this.left--;
        }
        return this.iterator.hasNext();
    }

    @Override
    public T next() {
        while (this.left > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            this.left--;
        }
        // If the source had no more than count elements, it is exhausted here and the result is
        // whatever its next does at the end.
        return this.iterator.next();
    }
}
