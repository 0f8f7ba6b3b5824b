/*
 * Applies a MapSequence's transform to each source element as it is read. There is no lookahead:
 * hasNext and next delegate straight to the source iterator, and removal is unsupported.
 */
package app.sequence;

import java.util.Iterator;

import markers.ActiveChannelHolder;

public final class MapIterator<T, R> implements Iterator<R>, ActiveChannelHolder {
    public final Iterator<T> iterator;
    public final MapSequence sequence;

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public MapIterator(MapSequence<T, ? extends R> mapSequence) {
        this.sequence = mapSequence;
        this.iterator = mapSequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public R next() {
        // The transform runs on every call with no caching, and its result is cast unchecked to R.
        return (R) this.sequence.transform.invoke(this.iterator.next());
    }
}
