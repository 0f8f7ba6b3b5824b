/*
 * Resumption frame for ArticleRepository.fetchLatestArticles; owner keeps the repository across a
 * suspension, and invokeSuspend stores the delivered value, sets the sign bit of state and
 * re-enters the method with this frame.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class BlogSyncResume extends ContinuationImpl {
    public Object result;
    public ArticleRepository owner;
    public final ArticleRepository repository;
    public int state;

    public BlogSyncResume(ArticleRepository articleRepository, Continuation continuation) {
        super(continuation);
        this.repository = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchLatestArticles(this);
    }
}
