/*
 * Preserves PageRepository.fetchPageFeed's state across suspensions: a resource, a
 * Page$Companion$PageLocalType and a page repository reference.
 */
package app.feed;

import com.quaranix.messenger.android.io.persistence.data.Page$Companion$PageLocalType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLocalContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public hx.u0_2 resource;
    public Page$Companion$PageLocalType localType;
    public PageRepository page;
    public final PageRepository owner;

    public PageLocalContinuation(PageRepository pageRepository, Continuation continuation) {
        super(continuation);
        this.owner = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only label's top bit is set, and the lower bits keep their value.
        this.label |= Integer.MIN_VALUE;
        // fetchPageFeed receives 0, null and 0, leaving this object as the only carrier of earlier
        // state.
        return this.owner.fetchPageFeed(0, null, 0, this);
    }
}
