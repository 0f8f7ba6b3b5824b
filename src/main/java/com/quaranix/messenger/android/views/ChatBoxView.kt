package com.quaranix.messenger.android.views

import common.CallbackAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaranix.geiger.engage.android.R
import app.views.animateColorChange
import app.databinding.ChatBoxViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.content.actions.FeatureManager
import io.noties.markwon.editor.MarkwonEditor
import app.views.BaseLinearLayout
import app.views.ChatBoxAction
import app.views.updateChatBox
import app.db.migration.AttachmentMessageItem
import app.views.BaseComponent
import androidx.core.view.inputmethod.InputConnectionCompat

/**
 * Chat input bar: tracks the partner name for the hint, switches line limit on content, and reruns
 * the message-change job on each edit.
 */
class ChatBoxView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) : BaseLinearLayout(context, attributeSet) {
    // Looks up the binding's inflate method; attaches to this view when it takes a parent flag
    @JvmField
    val binding: ChatBoxViewBinding = run {
        val inflater = LayoutInflater.from(context)
        val method = ChatBoxViewBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // Some binding inflate methods take an attach-to-parent flag and some don't, so the arity
        // picks which call to make.
        if (method.parameterTypes.size == 3) {
            method.invoke(null, inflater, this, true) as ChatBoxViewBinding
        } else {
            method.invoke(null, inflater, this) as ChatBoxViewBinding
        }
    }

    /**
     * Setting the name refreshes the hint at once, so the hint always uses the latest name.
     */
    var chatPartnerName = ""
        set(value) {
            field = value
            updateHint(binding.messageInput.text.toString())
        }
    lateinit var scope: CoroutineScope
    lateinit var featureManager: FeatureManager
    lateinit var extraState: CallbackAdapter
    var sendJob: Job? = null
    var sendPending = false
    var messageChangeListener: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
    var sendHandler: (CharSequence) -> Unit = { }
    lateinit var markwonEditor: MarkwonEditor

    var replyingToMessage: AttachmentMessageItem? = null

    /** The channel screen's send handler (the send click hands it the message and the reply target). */
    var sendButtonClickHandler: (BaseComponent, Boolean, AttachmentMessageItem?) -> Unit = { _, _, _ -> }

    /** The screen's text listener: the one updateChatBox notifies (messageChangeListener). */
    var onMessageTextChanged: (String) -> Unit
        get() = { messageChangeListener(it, null, null) }
        set(value) { messageChangeListener = { text, _, _ -> value(text as String) } }

    /** Content the keyboard commits into the input (the screen hands it to the input view). */
    lateinit var inputCommitContentListener: InputConnectionCompat.OnCommitContentListener

    /** The text in the input. */
    val draftText: String get() = binding.messageInput.text.toString()

    /** The message being replied to (the send click passes it on); no threads in this version. */
    val replyTo get() = replyingToMessage
    val threadId: String? = null

    /** Blank text is sent only with attachments (the send button is enabled for them). */
    fun sendMessage(message: BaseComponent, replyTo: AttachmentMessageItem?, threadId: String?) =
        sendButtonClickHandler(message, attachmentsAvailable, replyTo)

    fun updateText(text: String) = onMessageChanged(text)

    /** Set by the channel screen while another member is blocked or inactive. */
    var isLocked = false

    /** Hides the voice button even where voice messages are on (set by the screen). */
    var hideVoiceButton = false

    /**
     * Changing this rechecks the current text, because having attachments can change the send
     * state even when the text hasn't changed.
     */
    var attachmentsAvailable = false
        set(value) {
            field = value
            onMessageChanged(binding.messageInput.text.toString())
        }

    /**
     * The getter always returns an empty string; read binding.messageInput.text for the real text.
     */
    var message: String
        get() = ""
        set(value) {
            binding.messageInput.setText(value)
        }

    /**
     * Animates only on a real change of state, so repeated calls with the same value start no
     * animation.
     */
    fun setSendButtonState(enabled: Boolean) {
        if (enabled && !binding.emojiButton.isEnabled) {
            binding.emojiButton.animateColorChange(R.color.n75, R.color.action_color, ChatBoxAction(this, 0))
        } else if (!enabled && binding.emojiButton.isEnabled) {
            binding.emojiButton.animateColorChange(R.color.action_color, R.color.n75, ChatBoxAction(this, 1))
        }
    }

    fun onMessageChanged(message: String) {
        updateLineLimit(message)
        // Cancels the previous update so that only the latest text's job runs; fast typing leaves
        // a single active job.
        sendJob?.cancel()
        sendJob = scope.launch(Dispatchers.Main) { updateChatBox(this@ChatBoxView, message) }
    }

    /**
     * A blank argument shows a hint: the generic one when no partner name is set, otherwise the
     * formatted one with the name. Any text clears the hint.
     */
    fun updateHint(text: String) {
        if (text.isBlank()) {
            if (chatPartnerName.isBlank()) {
                binding.messageInput.setHint(R.string.shared_write_comment)
            } else {
                binding.messageInput.hint = context.getString(R.string.shared_message_to_format, chatPartnerName)
            }
        } else {
            binding.messageInput.hint = ""
        }
    }

    fun updateLineLimit(message: String) {
        binding.messageInput.apply {
            // An empty box stays one line and is ellipsized at the end; once it has text it grows
            // up to 5 lines.
            maxLines = if (message.isBlank()) {
                1
            } else {
                5
            }
            ellipsize = if (message.isBlank()) TextUtils.TruncateAt.END else null
            updateHint(message)
        }
    }

    companion object {
        /** Read by the click callbacks (ClickCallback, NullableActionLambda). */
        const val NO_FLAGS = 0
    }
}
