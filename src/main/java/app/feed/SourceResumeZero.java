/*
 * Resumption frame for ContactSearchRepository.searchContacts; delegate, key and offset carry
 * values across a suspension, and invokeSuspend re-enters searchContacts with null, 0 and this
 * frame after recording the delivered value.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class SourceResumeZero extends ContinuationImpl {
    public ContactSearchRepository delegate;
    public Object result;
    public final ContactSearchRepository source;
    public int state;

    public SourceResumeZero(ContactSearchRepository contactSearchRepository, Continuation continuation) {
        super(continuation);
        this.source = contactSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.source.searchContacts(null, 0, this);
    }

    public String key;
    public int offset;
}
