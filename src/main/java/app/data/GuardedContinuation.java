/*
 * A suspension frame for GuardedFlow.runLockedAt that keeps a Job, a Mutex, a GuardedFlow, an
 * index, the label and the resume result across suspensions; on resume it sets the label's sign
 * bit and calls runLockedAt again with itself.
 */
package app.data;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GuardedContinuation extends ContinuationImpl {
    public Job job;
    public Mutex mutex;
    public final GuardedFlow owner;
    public Object result;
    public int label;
    public GuardedFlow flow;
    public int index;

    public GuardedContinuation(GuardedFlow guardedFlow, Continuation continuation) {
        super(continuation);
        this.owner = guardedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runLockedAt(0, null, this);
    }
}
