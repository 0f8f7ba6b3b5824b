/*
 * Kotlin continuation frame for the worker's suspending doWork, keeping the resumed result and the
 * state-machine label between resumptions.
 */
package app.lorlavio;

import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LorlaVioContinuation extends ContinuationImpl {

    public final LorlaVioWorker worker;
    public int label;
    public Object result;

    public LorlaVioContinuation(LorlaVioWorker feedbackRemindWorker, Continuation continuation) {
        super(continuation);
        worker = feedbackRemindWorker;
    }

    public final Object invokeSuspend(Object obj) {

        result = obj;
        // Setting the sign bit flags this frame as resumed, so doWork continues from the saved
        // label instead of starting a fresh call.
        label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
