package com.quaranix.messenger.android.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import contactdetails.CommitContentHandler
import com.quaranix.geiger.engage.android.R
import com.quaranix.geiger.engage.android.R.id as ViewIds
import app.views.animateColorChange
import app.databinding.ViewCustomInputBoxBinding
import io.noties.markwon.Markwon
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher
import app.views.BaseLinearLayout
import app.views.DelayedTextUpdate
import app.views.InputBoxAction
import app.views.MediaActionListener
import app.views.ViewUtils
import app.ui.bindings.TextChangeHandler
import java.util.concurrent.Executors

/**
 * Input box that acts as its own coroutine scope on the main thread, with a supervisor job that is
 * replaced on detach.
 */
class InputBox @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    BaseLinearLayout(context, attr, 0, 0, 2), View.OnClickListener, CoroutineScope {
    @JvmField
    val binding = ViewCustomInputBoxBinding.inflate(LayoutInflater.from(context), this, true)
    var chatPartnerName = ""

    set(value) {
        field = value
        updateHint(binding.messageInputView.text.toString())
    }
    /**
     * The getter always returns an empty string; the real text is in messageInputView.
     */
    var message: String
    get() = ""
    set(value) {
        binding.messageInputView.setText(value)
    }
    /**
     * Setting this rechecks the current text so the send state follows the upload flag.
     */
    var uploadingAttachments: Boolean = false
        set(value) {
            field = value
            onMessageChanged(binding.messageInputView.text.toString())
        }
    var sendJob: Job? = null
    lateinit var markwon: Markwon
    lateinit var markwonEditor: MarkwonEditor
    var onInputBoxListener: MediaActionListener? = null

    /**
     * A supervisor job means one failed child doesn't cancel the others.
     */
    var job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    var sendButtonClickHandler: (CharSequence, Boolean) -> Unit = { _, haveAttachments -> }
    var onMessageTextChanged: (String) -> Unit = {}

    init {
        // Skipped in the layout editor, where these listeners and handlers are not needed.
        if (!isInEditMode) {
            val commitContentListener = CommitContentHandler(this, 4)

            binding.sendButton.apply {
                setOnClickListener(this@InputBox)
                // Starts disabled, so the first enable in setSendButtonState runs the animation.
                isEnabled = false
            }

            binding.messageInputView.apply {
                this.commitContentListener = commitContentListener
                addTextChangedListener(
                    TextChangeHandler(
                        this@InputBox,
                        4
                    )
                )
                // markwonEditor is lateinit and is read here during construction, so it must be
                // set before init runs or this throws.
                addTextChangedListener(
                    MarkwonEditorTextWatcher.withPreRender(
                        markwonEditor,
                        Executors.newCachedThreadPool(),
                        this
                    )
                )

                typeface = ViewUtils.resolveTypeface(this)
            }
            val onMediaChooseClick = InputBoxAction(this, 2)

            binding.expandableButtonLayout.apply {
                chooseFromFilesClickHandler = onMediaChooseClick
                chooseFromGalleryClickHandler = InputBoxAction(this@InputBox, 3)

                takePictureHandler = InputBoxAction(this@InputBox, 4)
            }
        }
    }

    fun setSendButtonState(enabled: Boolean) {

        if (enabled && !binding.sendButton.isEnabled) {
            binding.sendButton.animateColorChange(
                R.color.n75,
                R.color.action_color,
                InputBoxAction(this, 0)
            )
        } else if (!enabled && binding.sendButton.isEnabled) {
            binding.sendButton.animateColorChange(
                R.color.action_color,
                R.color.n75,
                InputBoxAction(this, 1)
            )
        }
    }

    fun onMessageChanged(message: String) {
        updateLineLimit(message)
        // Cancels the previous delayed update, so only the newest text is processed.
        sendJob?.cancel()

        sendJob = launch { DelayedTextUpdate(this@InputBox, message).update() }
    }

    /** The commenting-locked text in place of the hint (the sub-comments screen). */
    fun showLockedMessage(message: String) { binding.messageInputView.hint = message }

    /** A read-only target: the field takes no text. */
    fun showReadOnly() { binding.messageInputView.isEnabled = false }

    /** Commenting locked or not: the field takes text only while not locked. */
    fun showLocked(locked: Boolean) { binding.messageInputView.isEnabled = !locked }

    /**
     * A reply's mention: the field gets "@slug " with the cursor after it (the sub-comments screen posts the replied-to
     * sender's slug into its errorStateLiveData; SubCommentsHandler kind 6 treats the value the same way).
     */
    fun showErrorMessage(slug: String) {
        binding.messageInputView.setText("@$slug ")
        binding.messageInputView.setSelection(binding.messageInputView.text.toString().length)
    }

    fun updateHint(text: String) {
        if (text.isBlank()) {
            if (chatPartnerName.isBlank()) {
                binding.messageInputView.hint =
                    context.getString(R.string.shared_write_comment)
            } else {
                binding.messageInputView.hint =
                    context.getString(R.string.shared_message_to_format, chatPartnerName)
            }
        } else {
            binding.messageInputView.hint = ""
        }
    }

    private fun updateLineLimit(message: String) {
        binding.messageInputView.apply {
            maxLines = if (message.isBlank()) {
                1
            } else {
                5
            }
            ellipsize = if (message.isBlank()) TextUtils.TruncateAt.END else null
            updateHint(message)
        }
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == ViewIds.sendButton) {
            val message = binding.messageInputView.text.toString()
            // The text is cleared before the handler runs, but the handler still gets the captured
            // text.
            binding.messageInputView.setText("")
            sendButtonClickHandler(message, uploadingAttachments)
        }
    }

    /**
     * Cancelling stops pending work once the view is off screen. A new job replaces it so the
     * scope works again if the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
        job = SupervisorJob()
    }

}
