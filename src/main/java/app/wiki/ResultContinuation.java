/*
 * Resumes WikiCommentCountLoader.fetchCommentCount. The resumed value is stored in result,
 * continuationState gets its sign bit, and the method is entered again with three nulls and this
 * continuation. On that path, anything it needs has to come from these fields.
 */
package app.wiki;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public int continuationState;
    public Object result;
    public String id;
    public WikiCommentCountLoader source;
    public final WikiCommentCountLoader this_fetchCommentCount;

    public ResultContinuation(WikiCommentCountLoader wikiCommentCountLoader, Continuation continuation) {
        super(continuation);
        this.this_fetchCommentCount = wikiCommentCountLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return this.this_fetchCommentCount.fetchCommentCount(null, null, null, this);
    }
}
