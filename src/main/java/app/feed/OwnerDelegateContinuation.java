/*
 * Holds the resume state of FeedRepository.loadItem, which is only a step label and the last
 * resumed value.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerDelegateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FeedRepository this$0;

    public OwnerDelegateContinuation(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = feedRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks re-entry into loadItem as a resumption with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadItem(null, this);
    }
}
