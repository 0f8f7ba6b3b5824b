/*
 * Extends Sequence with drop, which maps an int to another Sequence.
 */
package app.sequence;

public interface DroppableSequence<T> extends Sequence<T> {
    Sequence<T> drop(int i);
}
