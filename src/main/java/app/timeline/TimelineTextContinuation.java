/*
 * Resumption frame for MessageRepository.getLastMessageTime. invokeSuspend keeps the resumed value
 * in result, marks state and calls getLastMessageTime again with a null argument and this same
 * frame. The text and source fields are not set here.
 */
package app.timeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineTextContinuation extends ContinuationImpl {
    public Object result;
    public MessageRepository source;
    public int state;
    public String text;
    public final MessageRepository this$0;

    public TimelineTextContinuation(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the call as a resumption of the suspended function
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getLastMessageTime(null, this);
    }
}
