/*
 * Keeps the state of FeedRepository.loadItems across suspensions. An Object, a List and an
 * ArrayList live in the L$ fields, together with the step label and last resumed value.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public List L$1;
    public ArrayList L$2;
    public int label;
    public Object result;
    public final FeedRepository this$0;

    public ItemsLoadContinuation(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = feedRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadItems it is resuming with this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadItems(null, null, this);
    }
}
