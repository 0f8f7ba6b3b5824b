/*
 * Resumption frame for MessageRepository.getSendingMessages. When the suspended call resumes,
 * invokeSuspend stores the value in result, marks state and calls getSendingMessages again with
 * this same frame, so it continues instead of starting over.
 */
package app.timeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MessageRepository this$0;

    public TimelineStateContinuation(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the call as a resumption of the suspended function
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getSendingMessages(this);
    }
}
