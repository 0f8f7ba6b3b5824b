/*
 * Holds the resume state of GlobalSearchRepository.fetchPrimary. Only the step label and the value
 * it last resumed with are kept.
 */
package app.feed;

import app.widget.GlobalSearchRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteSourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GlobalSearchRepository this$0;

    public RemoteSourceContinuation(GlobalSearchRepository globalSearchRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = globalSearchRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry into fetchPrimary as a resumption, keeping the step number
        // in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPrimary(this);
    }
}
