/*
 * Keeps CommentRepository.loadLikes's state across suspensions, including a list of items; each
 * resume records the value and re-enters loadLikes with this object.
 */
package app.feed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public List items;
    public final CommentRepository owner;

    public PageListContinuation(CommentRepository postRepository, Continuation continuation) {
        super(continuation);
        this.owner = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On this path loadLikes sees a null first argument.
        return this.owner.loadLikes(null, this);
    }
}
