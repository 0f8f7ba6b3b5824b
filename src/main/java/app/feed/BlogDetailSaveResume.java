/*
 * Resumption frame for the static ArticleRepository.applyToggleEntityFlagsAndSaveDetail, which
 * receives the repository explicitly; detail and owner keep values across a suspension.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;
import kq.Continuation;
import mq.ContinuationImpl;

public final class BlogDetailSaveResume extends ContinuationImpl {
    public BlogItemDetailResponse detail;
    public final ArticleRepository repository;
    public Object result;
    public ArticleRepository owner;
    public int state;

    public BlogDetailSaveResume(ArticleRepository articleRepository, Continuation continuation) {
        super(continuation);
        this.repository = articleRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of state marks this frame as resumed, and the call passes the stored
        // repository, a null second argument and this frame.
        this.state |= Integer.MIN_VALUE;
        return ArticleRepository.applyToggleEntityFlagsAndSaveDetail(this.repository, null, this);
    }
}
