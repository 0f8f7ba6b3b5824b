/*
 * A suspension frame for GuardedFlow.runLocked, holding a Job, a Mutex, a GuardedFlow, the label
 * and the resume result across suspensions; resuming sets the label's sign bit and calls runLocked
 * again with this frame.
 */
package app.data;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MutexContinuation extends ContinuationImpl {
    public Job job;
    public Mutex mutex;
    public final GuardedFlow owner;
    public Object result;
    public int label;
    public GuardedFlow guarded;

    public MutexContinuation(GuardedFlow guardedFlow, Continuation continuation) {
        super(continuation);
        this.owner = guardedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLocked(null, this);
    }
}
