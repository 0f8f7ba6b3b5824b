/*
 * Carries CommentRepository.loadComments's state between suspensions: an iterator, a map, flags
 * Z$0 and Z$1, three L$ slots and a repository reference.
 */
package app.feed;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageMergeContinuation extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;
    public Map map;
    public Object result;
    public CommentRepository page;
    public Iterator iterator;
    public final CommentRepository owner;

    public PageMergeContinuation(CommentRepository postRepository, Continuation continuation) {
        super(continuation);
        // owner is the repository whose loadComments is re-entered from invokeSuspend.
        this.owner = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All seven arguments before this object are null, 0 or false.
        return this.owner.loadComments(null, null, null, 0, 0, false, false, this);
    }
}
