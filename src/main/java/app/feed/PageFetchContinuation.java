/*
 * Stores PageRepository.subscribeToPage's state while it is suspended, including a Page and a
 * second repository slot. On resume it calls subscribeToPage again with itself.
 */
package app.feed;

import com.quaranix.messenger.android.io.persistence.data.Page;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageFetchContinuation extends ContinuationImpl {
    public Page page;
    public Object result;
    public int label;
    public PageRepository owner2;
    public final PageRepository owner;

    public PageFetchContinuation(PageRepository pageRepository, Continuation continuation) {
        super(continuation);
        // owner is the repository whose subscribeToPage invokeSuspend re-enters.
        this.owner = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.subscribeToPage(null, this);
    }
}
