/*
 * Holds the state of PageRepository.loadSubscribedPages while it is suspended: a resource, an
 * ArrayList of items and a page reference. It re-enters the method on resume.
 */
package app.feed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceListContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public hx.u0_2 resource;
    public ArrayList items;
    public PageRepository page;
    public final PageRepository owner;

    public ResourceListContinuation(PageRepository pageRepository, Continuation continuation) {
        super(continuation);
        this.owner = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadSubscribedPages takes only the continuation, so nothing else is passed.
        return this.owner.loadSubscribedPages(this);
    }
}
