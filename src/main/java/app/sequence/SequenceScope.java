/*
 * Abstract receiver for suspending generators, with yield for a single value and yieldAll for an
 * iterator or a sequence.
 */
package app.sequence;

import core.Unit;

import coroutines.Continuation;

import coroutines2.CoroutineSingletons;

import java.util.Iterator;

public abstract class SequenceScope<T> {
    public abstract Object yield(T t, Continuation<? super Unit> continuation);

    public abstract Object yieldAll(Iterator<? extends T> it, Continuation<? super Unit> continuation);

    public final Object yieldAll(Sequence<? extends T> sequence, Continuation<? super Unit> continuation) {
        Object yieldAll = yieldAll(sequence.iterator(), continuation);
        // A suspended marker is passed up unchanged so the caller suspends too. Any other result
        // is reported as Unit.
        if (yieldAll == CoroutineSingletons.getCOROUTINE_SUSPENDED()) {
            return yieldAll;
        }
        return Unit.INSTANCE;
    }
}
