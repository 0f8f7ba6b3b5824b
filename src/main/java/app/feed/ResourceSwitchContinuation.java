/*
 * Suspension state for HomepageRepository.refreshHomepage; invokeSuspend keeps the delivered value
 * in result and calls refreshHomepage with itself.
 */
package app.feed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceSwitchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public HomepageRepository owner2;
    public final HomepageRepository owner;

    public ResourceSwitchContinuation(HomepageRepository homepageRepository, Continuation continuation) {
        super(continuation);
        this.owner = homepageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshHomepage(this);
    }
}
