/*
 * Carries GlobalSearchRepository.search's suspension state: on resume, invokeSuspend stores the
 * delivered value in result and calls search again, passing this object as the continuation.
 */
package app.feed;

import app.widget.GlobalSearchRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public final GlobalSearchRepository action;
    public int label;
    public Object result;

    public ActionContinuation(GlobalSearchRepository feedContextKey, Continuation continuation) {
        super(continuation);
        this.action = feedContextKey;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit and keeps the rest, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.action.search(this);
    }
}
