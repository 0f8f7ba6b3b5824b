/*
 * Holds PageRepository.unsubscribeFromPage's state while it is suspended, including a Page and a
 * second repository slot. invokeSuspend stores the value and re-enters the method with itself.
 */
package app.feed;

import com.quaranix.messenger.android.io.persistence.data.Page;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageSaveContinuation extends ContinuationImpl {
    public Page page;
    public Object result;
    public int label;
    public PageRepository owner2;
    public final PageRepository owner;

    public PageSaveContinuation(PageRepository pageRepository, Continuation continuation) {
        super(continuation);
        this.owner = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on this call.
        return this.owner.unsubscribeFromPage(null, this);
    }
}
