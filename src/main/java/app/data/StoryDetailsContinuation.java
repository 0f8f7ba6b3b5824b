/*
 * A suspension frame for AbstractStoryPostDetailsBinding.loadPage that keeps the label, the resume
 * result and a binding reference across suspensions; resuming sets the label's sign bit and calls
 * loadPage again with this frame.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoryDetailsContinuation extends ContinuationImpl {
    public Object result;
    public final AbstractStoryPostDetailsBinding owner;
    public int label;
    public AbstractStoryPostDetailsBinding flow;

    public StoryDetailsContinuation(AbstractStoryPostDetailsBinding abstractStoryPostDetailsBinding, Continuation continuation) {
        super(continuation);
        this.owner = abstractStoryPostDetailsBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPage(0, null, this);
    }
}
