/*
 * Resumption frame for SubscriptionRepository.refreshSubscriptions: items and owner carry its
 * locals across a suspension, and invokeSuspend saves the delivered value, marks state and calls
 * refreshSubscriptions again with this frame.
 */
package app.feed;

import java.util.List;
import kq.Continuation;
import mq.ContinuationImpl;

public final class FeedItemsResume extends ContinuationImpl {
    public List items;
    public final SubscriptionRepository loader;
    public Object result;
    public SubscriptionRepository owner;
    public int state;

    public FeedItemsResume(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.loader = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.loader.refreshSubscriptions(null, this);
    }
}
