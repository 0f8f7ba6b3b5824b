/*
 * Resumption frame for FeedRepository.fetchStandAloneStory: invokeSuspend saves the delivered
 * value, marks state as resumed and calls fetchStandAloneStory again with three null arguments and
 * this frame.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class BlogListResume extends ContinuationImpl {
    public final FeedRepository loader;
    public Object result;
    public int state;

    public BlogListResume(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.loader = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.loader.fetchStandAloneStory(null, null, null, this);
    }
}
