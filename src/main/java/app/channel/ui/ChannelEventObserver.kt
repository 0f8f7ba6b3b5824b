package app.channel.ui

import android.os.SystemClock
import android.view.View
import app.attachment2.ChannelSearchResult as ChannelWithContacts
import app.db.migration.AttachmentMessageItem
import app.views.ViewUtils

/**
 * Observer and click callbacks of [ChannelActivity]; [id] selects which callback runs. The ids
 * that ChatUiUpdater's [ObserverFunction] handles the same way go to it.
 */
class ChannelEventObserver(private val activity: ChannelActivity, private val id: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            // A deleted channel closes the screen.
            0 -> if (value == true) {
                activity.finish()
            }

            // A sent message ends the reply (kind 3 hides the reply view).
            1 -> activity.viewModel.replyingToMessage.value = null

            3 -> {
                val message = value as AttachmentMessageItem?
                val chatBox = activity.binding.chatBox
                chatBox.replyingToMessage = message
                val replyView = activity.binding.replyingToView
                if (message != null) {
                    message.message.message?.let { replyView.setReplyingToText(ViewUtils.toPlainText(it)) }
                    replyView.visibility = View.VISIBLE
                    chatBox.binding.inputEditText.requestFocus()
                } else {
                    replyView.visibility = View.GONE
                }
            }

            8 -> {
                val channelWithContacts = value as ChannelWithContacts?
                if (channelWithContacts != null) {
                    activity.updateChannelWithContacts(channelWithContacts)
                }
            }

            // Recording shows the stop button, the timer and the cancel text in place of the input.
            12 -> if (value == true) {
                val chatBoxBinding = activity.binding.chatBox.binding
                chatBoxBinding.cancelRecordingText.visibility = View.VISIBLE
                chatBoxBinding.inputEditText.visibility = View.GONE
                chatBoxBinding.recordingIndicator.visibility = View.VISIBLE
                chatBoxBinding.buttonLayout.visibility = View.GONE
                chatBoxBinding.startRecordingButton.visibility = View.GONE
                chatBoxBinding.stopRecordingButton.visibility = View.VISIBLE
                chatBoxBinding.recordingChronometer.base = SystemClock.elapsedRealtime()
                chatBoxBinding.recordingChronometer.start()
            }

            6, 7, 9, 10, 13, 14, 15, 16, 19 -> ObserverFunction(activity, id).invoke(value)
        }
    }
}
