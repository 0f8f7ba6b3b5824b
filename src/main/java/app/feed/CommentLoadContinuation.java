/*
 * Saves the state of CommentRepository.loadComment across suspensions. The repository, a String
 * and a Comment live in the L$ fields, plus the step label and the last resumed value.
 */
package app.feed;

import com.quaranix.messenger.android.io.persistence.data.Comment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommentLoadContinuation extends ContinuationImpl {
    public CommentRepository L$0;
    public String L$1;
    public Comment L$2;
    public int label;
    public Object result;
    public final CommentRepository this$0;

    public CommentLoadContinuation(CommentRepository commentRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = commentRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadComment it is being re-entered with this saved state rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadComment(null, this);
    }
}
