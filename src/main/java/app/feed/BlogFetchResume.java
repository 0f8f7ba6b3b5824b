/*
 * Resumption frame for ArticleRepository.fetchTrendingArticles, which takes only the continuation;
 * invokeSuspend keeps the delivered value in result, sets the sign bit of state and re-enters the
 * method.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class BlogFetchResume extends ContinuationImpl {
    public Object result;
    public final ArticleRepository repository;
    public int state;

    public BlogFetchResume(ArticleRepository articleRepository, Continuation continuation) {
        super(continuation);
        this.repository = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchTrendingArticles(this);
    }
}
