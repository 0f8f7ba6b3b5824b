/*
 * After suspending for 50 ms, passes the text to the input box and enables sending only for
 * non-blank text while no attachments are uploading. It then animates the send button according to
 * the text length.
 */
package app.views

import com.quaranix.messenger.android.views.InputBox
import app.channel.ui.FlowOutRightAnimation
import app.channel.ui.SlideTransition2
import kotlinx.coroutines.delay

class DelayedTextUpdate(
    private val box: InputBox,
    private val text: String,
) {

    suspend fun update() {
        val delayDuration = 50L
        // If the coroutine is cancelled during this delay, none of the updates to the box run.
        delay(delayDuration)
        box.onMessageTextChanged(text)
        val shouldEnable = when {
            text.isBlank() -> false
            box.uploadingAttachments -> false
            else -> true
        }
        box.setSendButtonState(shouldEnable)


        // Text longer than 15 characters picks FLOW_OUT_RIGHT and anything else picks SLIDE_LEFT;
        // for example, 16 characters flows out.
        if(text.length>15) {
            box.binding.sendButtonContainer.animateToState(FlowOutRightAnimation.FLOW_OUT_RIGHT)
        } else {
            box.binding.sendButtonContainer.animateToState(SlideTransition2.SLIDE_LEFT)
        }
    }
}
