/*
 * Keeps CommentRepository.loadSubComments's locals across suspensions, including an iterator, the
 * comments list, a map, two flags and a repository reference. invokeSuspend re-enters the method
 * with itself.
 */
package app.feed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageMapContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Map map;
    public Object result;
    public List comments;
    public CommentRepository page;
    public Iterator iterator;
    public final CommentRepository owner;

    public PageMapContinuation(CommentRepository postRepository, Continuation continuation) {
        super(continuation);
        this.owner = postRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The other arguments are null, 0 and false, so resumed work depends on the saved fields,
        // not on them.
        return this.owner.loadSubComments(null, 0, 0, false, false, this);
    }
}
