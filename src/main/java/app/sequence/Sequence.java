/*
 * Minimal contract for the sequence types here: supply an Iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
