/*
 * Saves the state of CommentRepository.fetchComments across suspensions. It keeps the repository
 * and a String key, plus the step label and the last resumed value.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerKeyContinuation extends ContinuationImpl {
    public CommentRepository L$0;
    public String L$1;
    public int label;
    public Object result;
    public final CommentRepository this$0;

    public OwnerKeyContinuation(CommentRepository commentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = commentRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchComments it is resuming with this saved state rather than
        // starting anew.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchComments(null, this);
    }
}
