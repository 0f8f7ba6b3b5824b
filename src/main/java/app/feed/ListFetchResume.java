/*
 * Resumption frame for HomepageRepository.loadSender: invokeSuspend keeps the delivered value,
 * sets the high bit of state and calls loadSender again with a null argument and this frame.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class ListFetchResume extends ContinuationImpl {
    public final HomepageRepository fetcher;
    public Object result;
    public int state;

    public ListFetchResume(HomepageRepository homepageRepository, Continuation continuation) {
        super(continuation);
        this.fetcher = homepageRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.fetcher.loadSender(null, this);
    }
}
