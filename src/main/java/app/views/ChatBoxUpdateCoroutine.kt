package app.views

import app.channel.ui.ImageButtonState
import app.channel.ui.TransitionSpec
import com.quaranix.messenger.android.views.ChatBoxView
import kotlinx.coroutines.delay

/**
 * Suspends, so it must run in a coroutine; the listener receives the text after the 50 ms delay
 * and before any buttons change.
 */
suspend fun updateChatBox(view: ChatBoxView, text: String) {
    // Short delay before applying the new text
    delay(50L)

    // Notify listener
    view.messageChangeListener.invoke(text, null, null)

    // Determine if input empty
    val isEmpty = text.isBlank()

    // Update send button visibility state based on content or attachments
    view.setSendButtonState((!isEmpty) || view.attachmentsAvailable)

    // If voice messaging feature enabled, adjust send/voice buttons
    val voiceEnabled = view.featureManager.sharedPrefsStorage.rxPreferences.booleanPref("engage_voice_messaging_enabled", false).get()

    // This block runs after updateSendButton and sets both buttons directly, so its visibility
    // wins while the flag is on.
    if (voiceEnabled) {
        // Blank counts as empty: text of only spaces shows the voice button unless attachments
        // exist.
        if (text.isBlank() && !view.attachmentsAvailable) {
            // show voice button when there's no content and no attachments
            view.binding.voiceButton.setVisibility(
                if (view.hideVoiceButton) android.view.View.GONE else android.view.View.VISIBLE
            )
            view.binding.emojiButton.setVisibility(android.view.View.GONE)
        } else {
            // otherwise show send button
            view.binding.voiceButton.setVisibility(android.view.View.GONE)
            view.binding.emojiButton.setVisibility(android.view.View.VISIBLE)
        }
    }

    // Choose layout transition depending on input length
    if (text.length > 15) {
        // Length counts every character, spaces included: 16 characters slide out right.
        view.binding.animator.animateToState(ImageButtonState.FLOW_OUT_RIGHT)
    } else {
        // 15 characters or fewer, including empty text, slide in left.
        view.binding.animator.animateToState(TransitionSpec.FLOW_IN_LEFT)
    }
}
