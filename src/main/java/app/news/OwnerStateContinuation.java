/*
 * Continuation state for HomeFeedsFragment.awaitTabsReady. It keeps an int result, the resumed
 * value, the label and an owner slot between suspensions, and on resume calls awaitTabsReady again
 * with itself.
 */
package app.news;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerStateContinuation extends ContinuationImpl {
    public int result;
    public Object value;
    public int label;
    public HomeFeedsFragment owner;
    public final HomeFeedsFragment ownerRef;

    public OwnerStateContinuation(HomeFeedsFragment ownerRef, Continuation completion) {
        super(completion);
        this.ownerRef = ownerRef;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The top bit of label marks this call as a resume.
        label |= Integer.MIN_VALUE;
        return HomeFeedsFragment.awaitTabsReady(ownerRef, this);
    }
}
