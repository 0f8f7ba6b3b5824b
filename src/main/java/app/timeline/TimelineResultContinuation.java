/*
 * Resumption frame for ContactRepository.fetchContact. When the call resumes, invokeSuspend
 * records the resumed value in result, marks state and calls fetchContact again with a null first
 * argument and this same frame, so the call continues instead of starting over. source is not set
 * here.
 */
package app.timeline;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineResultContinuation extends ContinuationImpl {
    public Object result;
    public ContactRepository source;
    public int state;
    public final ContactRepository this$0;

    public TimelineResultContinuation(ContactRepository contactRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the call as a resumption of the suspended function
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchContact(null, this);
    }
}
