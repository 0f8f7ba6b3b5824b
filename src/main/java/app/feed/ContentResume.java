/*
 * Resumption frame for ChatRepository.sendMessage: item and owner hold the message and repository
 * across a suspension, result receives the resumed value, and invokeSuspend re-enters sendMessage
 * with this frame and a null message argument.
 */
package app.feed;

import app.channel.ui.MessageWithUploads;
import kq.Continuation;
import mq.ContinuationImpl;

public final class ContentResume extends ContinuationImpl {
    public MessageWithUploads item;
    public final ChatRepository loader;
    public Object result;
    public ChatRepository owner;
    public int state;

    public ContentResume(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.loader = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.loader.sendMessage(null, this);
    }
}
