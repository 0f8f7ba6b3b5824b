/*
 * Resumption frame for FeedRepository.fetchSender: invokeSuspend stores the delivered value, flags
 * state and calls fetchSender again with this frame so it continues where it suspended.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class BlogDetailResume extends ContinuationImpl {
    public Object result;
    public final FeedRepository loader;
    public int state;

    public BlogDetailResume(FeedRepository feedRepository, Continuation continuation) {
        super(continuation);
        this.loader = feedRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.loader.fetchSender(null, this);
    }
}
