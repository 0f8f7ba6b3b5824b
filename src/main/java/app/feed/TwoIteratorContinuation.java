/*
 * Keeps the state of ArticleRepository.loadArticles while it is paused. It holds the repository, a
 * String, an Object, two Iterator positions and a boolean. This lets two loops resume at the same
 * items.
 */
package app.feed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TwoIteratorContinuation extends ContinuationImpl {
    public ArticleRepository L$0;
    public String L$1;
    public Object L$2;
    public Iterator L$3;
    public Iterator L$4;
    public boolean Z$0;
    public int label;
    public Object result;
    public final ArticleRepository this$0;

    public TwoIteratorContinuation(ArticleRepository articleRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = articleRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadArticles it is resuming this saved state instead of starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadArticles(null, null, false, this);
    }
}
