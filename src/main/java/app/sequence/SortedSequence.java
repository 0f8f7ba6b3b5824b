/*
 * Orders the source again every time an iterator is requested. The source is collected into a list
 * through ChannelDao.toMutableList, that list and the comparator go to ChatFragment.sortWith, and
 * the list is then iterated.
 */
package app.sequence;

import collections.ChatFragment;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedSequence<T> implements Sequence<T> {
    public final Comparator<? super T> comparator;
    public final Sequence<T> source;

    public SortedSequence(Sequence<T> sequence, Comparator<? super T> comparator) {
        this.source = sequence;
        this.comparator = comparator;
    }

    @Override
    public Iterator<T> iterator() {
        // The whole source is read before the first element is returned, so an endless source
        // never yields anything.
        List mutableList = ChannelDao.toMutableList(this.source);
        ChatFragment.sortWith(mutableList, this.comparator);
        return mutableList.iterator();
    }
}
