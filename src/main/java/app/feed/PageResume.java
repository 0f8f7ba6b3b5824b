/*
 * Resumption frame for LinkPreviewFetcher.fetchLinkPreviews; owner holds the fetcher across a
 * suspension, and invokeSuspend saves the delivered value, flags state and re-enters
 * fetchLinkPreviews with this frame.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class PageResume extends ContinuationImpl {
    public final LinkPreviewFetcher fetcher;
    public Object result;
    public LinkPreviewFetcher owner;
    public int state;

    public PageResume(LinkPreviewFetcher linkPreviewFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = linkPreviewFetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.fetcher.fetchLinkPreviews(null, this);
    }
}
