/*
 * Saves CommentRepository.postComment's locals, such as a CommentResponse and L$0, while it is
 * suspended, and re-enters postComment with itself on resume.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.CommentResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommentSubmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object L$0;
    public CommentResponse comment;
    public CommentRepository owner2;
    public final CommentRepository owner;

    public CommentSubmitContinuation(CommentRepository postRepository, Continuation continuation) {
        super(continuation);
        this.owner = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All five value arguments are null, so resumed work can draw only on the fields stored
        // here.
        return this.owner.postComment(null, null, null, null, null, this);
    }
}
