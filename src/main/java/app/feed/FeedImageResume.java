/*
 * Resumption frame for SubscriptionRepository.toggleSubscription; glide, view and owner carry
 * values across a suspension, and invokeSuspend stores the delivered value and re-enters
 * toggleSubscription with this frame.
 */
package app.feed;

import app.news.CommentTarget;
import kq.Continuation;
import mq.ContinuationImpl;

public final class FeedImageResume extends ContinuationImpl {
    public com.bumptech.glide.CoreHelpers glide;
    public final SubscriptionRepository loader;
    public Object result;
    public SubscriptionRepository owner;
    public int state;
    public CommentTarget view;

    public FeedImageResume(SubscriptionRepository subscriptionRepository, Continuation continuation) {
        super(continuation);
        this.loader = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of state flags the frame as resumed rather than newly created.
        this.state |= Integer.MIN_VALUE;
        return this.loader.toggleSubscription(null, this);
    }
}
