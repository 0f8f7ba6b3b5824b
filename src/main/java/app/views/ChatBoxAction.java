/*
 * Callback that turns the chat box's emoji button on or off, as chosen by the mode given at
 * construction.
 */
package app.views;

import com.quaranix.messenger.android.views.ChatBoxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatBoxAction implements Function0<Unit> {
    public final int mode;
    public final ChatBoxView chatBoxView;

    public ChatBoxAction(ChatBoxView chatBoxView, int i) {
        this.mode = i;
        this.chatBoxView = chatBoxView;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        ChatBoxView chatBoxView = this.chatBoxView;
        switch (this.mode) {
            case 0:
                // Mode 0 enables the button and gives it the send background resource for this
                // view.
                chatBoxView.binding.emojiButton.setEnabled(true);
                chatBoxView.binding.emojiButton.setBackgroundResource(ChatFragment.getSendBackground(chatBoxView));
                return unit;
            default:
                // Any other mode disables it; resource id 0 removes the background.
                chatBoxView.binding.emojiButton.setEnabled(false);
                chatBoxView.binding.emojiButton.setBackgroundResource(0);
                return unit;
        }
    }
}
