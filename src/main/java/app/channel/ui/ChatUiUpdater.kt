/*
 * Dispatches the values that LiveData sources emit to the chat screen of a ChannelActivity. One
 * ObserverFunction type serves many observers: the id given at construction picks one branch of
 * invoke, which casts the untyped value to what that source emits. The branch then updates views
 * under chatFragment.binding, calls the view model, sharing manager or media recorder, or shows a
 * toast or dialog. Branches can chain: case 0 builds a new LiveData and observes it with an
 * ObserverFunction of id 17. Ids with no branch of their own, such as 4 or anything above 18, fall
 * to the final branch.
 */
package app.channel.ui

import buttons.DialogButtonListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import app.attachment2.ChannelSearchResult
import com.quaranix.geiger.engage.android.R
import app.core.FormViewModel
import androidx.paging.PagedList
import common.DialogUiModel
import common.FormattedText
import app.errors.ErrorType
import app.errors.ErrorStateHandler
import extensions.observeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.content.actions.DeepLinkRouter
import app.db.migration.AttachmentMessageItem
import allapps.FunctionObserver
import app.attachments.AttachmentActionFunction
import app.util.toUIPagedListState
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.ui.state.ListItem
import app.views.ViewUtils
import app.content.AttachmentFileUpload

/**
 * Observer callbacks of [ChannelActivity]; [id] selects which callback runs.
 */
class ObserverFunction(private val chatFragment: ChannelActivity, private val id: Int) : (Any?) -> Unit {
    /**
     * Each branch casts maybeValue without checking it, so an observer must be built with the id
     * that matches its source's value type, or the cast throws ClassCastException.
     */
    override fun invoke(maybeValue: Any?) {
        when (id) {
            0 -> {
                val attachmentIsTooLarge = maybeValue as Boolean
                // A false value means the attachment fits, so nothing is shown; only true goes on
                // to build the size error dialog.
                if (!attachmentIsTooLarge) return

                // The four texts are the title, the description, the OK button and a second button
                // with id 0. distinctUntilChanged passes on only values that differ from the
                // previous one, so an equal model emitted again is not shown twice.
                val string = (
                    FormViewModel(
                        FormattedText(titleId = R.string.file_upload_size_error_title),
                        FormattedText(titleId = R.string.file_upload_size_error_description),
                        FormattedText(titleId = R.string.shared_ok),
                        FormattedText(titleId = 0),
                        chatFragment.viewModel.translationsRepository
                    )
                ).distinctUntilChanged()
                // Id 17 passes each emitted dialog model to ViewUtils.showDialog.
                string.observe(chatFragment, FunctionObserver(10, ObserverFunction(chatFragment, 17)))
            }

            1 -> {
                val directory = maybeValue as String
                // A blank directory means there is nowhere to record, so the chat box is left
                // unchanged and no recording starts.
                if (directory.isBlank()) return

                // Switches the chat box into recording mode: the status text, send button and
                // recording layout are shown, and the text input, expandable buttons, camera and
                // emoji buttons are hidden.
                with(chatFragment.binding.chatBox) {
                    binding.statusText.visibility = View.VISIBLE
                    binding.messageInput.visibility = View.GONE
                    binding.expandableButtonLayout.visibility = View.GONE
                    binding.cameraButton.visibility = View.GONE

                    val sendButton = binding.sendButton
                    sendButton.visibility = View.VISIBLE
                    sendButton.drawable.setTint(sendButton.context.getColor(R.color.action_color))
                    sendButton.drawable.mutate()
                    binding.recordingLayout.visibility = View.VISIBLE
                    binding.emojiButton.visibility = View.GONE

                    // The timer's base is set to the current elapsedRealtime, so the timer shows
                    // the time since recording began.
                    val timerInitialMs = SystemClock.elapsedRealtime()
                    binding.recordingTimer.base = timerInitialMs
                    binding.recordingTimer.start()

                    val blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_effect)
                    binding.attachButton.startAnimation(blinkAnimation)
                }

                // The recording coroutine starts only after the recording UI is in place, and it
                // gets the directory it records into.
                chatFragment.launch(block = VoiceRecordingCoroutine(chatFragment, directory, null) as suspend CoroutineScope.() -> Unit)
            }

            2 -> {
                val color = maybeValue as Int?
                if (color != 0) {
                    com.bumptech.glide.UiHelpers.showToast(chatFragment, color!!)
                }
            }

            3 -> {
                // A message enters reply mode; null leaves it, clearing the reply target and
                // hiding the reply preview.
                val quotedMessage = maybeValue as AttachmentMessageItem?
                if (quotedMessage != null) {
                    chatFragment.binding.chatBox.replyingToMessage = quotedMessage

                    // The preview text is set and shown only when the quoted message has text; the
                    // reply target above is set in either case.
                    quotedMessage.message.message?.let {
                        val cleanMessage = ViewUtils.toPlainText(it)
                        chatFragment.binding.replyingToView.setReplyingToText(cleanMessage)
                        chatFragment.binding.replyingToView.visibility = View.VISIBLE
                    }

                    // Moves focus to the input so that the reply can be typed at once.
                    chatFragment.binding.chatBox.binding.messageInput.requestFocus()
                } else {
                    chatFragment.binding.chatBox.replyingToMessage = null
                    chatFragment.binding.replyingToView.visibility = View.GONE
                }
            }

            5 -> {
                // Only SendAttachment and AttachmentState are handled; any other AttachmentAction
                // does nothing.
                val attachmentAction = maybeValue as AttachmentAction

                when (attachmentAction) {
                    is SendAttachment -> {
                        val attachment = attachmentAction.attachment
                        // A local file is observed through the sharing manager. Otherwise its
                        // webViewLink is opened, and with no link an error message is shown.
                        if (attachment.isStoredLocally()) {
                            val attachmentLiveData = chatFragment.sharingManager.observeAttachmentFile(
                                attachment,
                                AttachmentActionFunction(chatFragment.sharingManager, attachment, 1)
                            )
                            attachmentLiveData.observeWith(chatFragment, ShareResultObserver(chatFragment, 0))
                        } else {
                            val url = attachment.webViewLink
                            if (!url.isNullOrBlank()) {
                                chatFragment.analytics.openDeepLink(url)
                            } else {
                                chatFragment.showErrorMessage(R.string.file_not_downloaded_yet)
                            }
                        }
                    }

                    is AttachmentState -> {
                        val attachment = attachmentAction.attachment
                        // This branch takes the same path as SendAttachment but passes id 0 to
                        // AttachmentActionFunction and id 1 to ShareResultObserver.
                        if (attachment.isStoredLocally()) {
                            val attachmentLiveData = chatFragment.sharingManager.observeAttachmentFile(
                                attachment,
                                AttachmentActionFunction(chatFragment.sharingManager, attachment, 0)
                            )
                            attachmentLiveData.observeWith(chatFragment, ShareResultObserver(chatFragment, 1))
                        } else {
                            val url = attachment.webViewLink
                            if (!url.isNullOrBlank()) {
                                chatFragment.analytics.openDeepLink(url)
                            } else {
                                chatFragment.showErrorMessage(R.string.file_not_downloaded_yet)
                            }
                        }
                    }
                }
            }

            6 -> {
                val contacts = maybeValue as PagedList<*>
                // After each new page list reaches the adapter, pagedListUIState is derived again
                // from viewModel.userContacts.
                chatFragment.messageAdapter.submitList(contacts as PagedList<ListItem>)
                val uiState = (chatFragment.viewModel.userContacts as LiveData<out List<*>?>).toUIPagedListState()
                chatFragment.pagedListUIState = uiState
            }

            7 -> {
                val updatedCount = maybeValue as Int?
                if (updatedCount != null) {
                    chatFragment.binding.scrollToUnreadView.count = updatedCount
                }
            }

            8 -> {
                val channelWithContacts = maybeValue as ChannelSearchResult?
                if (channelWithContacts != null) {
                    chatFragment.updateChannelWithContacts(channelWithContacts)
                }
            }

            9 -> {
                // The error handler is taken from errorConsumerLazy, which builds it on first use.
                val errorType = maybeValue as ErrorType
                (chatFragment.errorConsumerLazy.value as ErrorStateHandler).handleErrorState(errorType)
            }

            10 -> {
                val uploadAttachments = maybeValue as List<*>?
                if (uploadAttachments.isNullOrEmpty()) {
                    chatFragment.binding.chatBox.attachmentsAvailable = false
                    chatFragment.binding.attachmentList.visibility = View.GONE
                } else {
                    chatFragment.binding.chatBox.attachmentsAvailable = true
                    chatFragment.binding.attachmentList.visibility = View.VISIBLE
                    // Every element must be an AttachmentFileUpload, or the cast throws.
                    val attachments = uploadAttachments.map { (it as AttachmentFileUpload).fileUpload }
                    val lastIndexOfUploadedAttachment = (chatFragment.attachmentListAdapterLazy.value as AttachmentPreviewAdapter).submitAttachments(attachments)
                    // A result of -1 means there is no position to scroll to.
                    if (lastIndexOfUploadedAttachment != -1) {
                        // The scroll waits until after the next layout, when the list has placed
                        // the newly submitted items.
                        ViewUtils.afterLayout(
                            chatFragment.binding.attachmentList,
                            { chatFragment.binding.attachmentList.smoothScrollToPosition(lastIndexOfUploadedAttachment) }
                        )
                    }
                }

                Unit
            }

            11 -> {
                val isRecording = maybeValue as Boolean
                // True starts the media recorder and false stops it.
                if (isRecording) chatFragment.mediaRecorder.start()
                else chatFragment.mediaRecorder.stop()
                Unit
            }

            12 -> {
                val isRecordingInProcess = maybeValue as Boolean
                if (isRecordingInProcess) {
                    // The chat box is hidden while a recording is in progress and shown again once
                    // it ends.
                    chatFragment.binding.chatBox.visibility = View.GONE
                } else {
                    chatFragment.binding.chatBox.visibility = View.VISIBLE
                }
            }

            13 -> {
                val maybeReason = maybeValue as String
                com.bumptech.glide.UiHelpers.showToast(chatFragment, maybeReason)
            }

            14 -> {
                val previouslyUploadedFile = maybeValue as Uri
                // The file is uploaded again only while attachment upload is not disabled.
                if (!chatFragment.featureManager.settings.isAttachmentUploadDisabled()) {
                    chatFragment.viewModel.uploadFile(true, previouslyUploadedFile)
                }
            }

            15 -> {
                val didRecord = maybeValue as Boolean
                // Whether a recording was made decides how resetRecordingUi restores the chat box.
                chatFragment.resetRecordingUi(didRecord)
            }

            16 -> {
                val logoutDialog = maybeValue as DialogUiModel
                // The positive button is handled by ChannelDialogClickListener with id 1, and the
                // negative button by DialogButtonListener with id 2.
                AlertDialogBuilder(chatFragment, R.style.Coyo_Theme_MaterialComponents_Light_Dialog_Alert_Destroying)
                    .setTitle(logoutDialog.title)
                    .apply {
                        setMessage(logoutDialog.message)
                        setPositiveButton(logoutDialog.positiveButtonText, ChannelDialogClickListener(chatFragment, 1))
                        setNegativeButton(logoutDialog.negativeButtonText, DialogButtonListener(2))
                    }
                    .show()
            }

            17 -> {
                val websiteDialog = maybeValue as DialogUiModel
                ViewUtils.showDialog(chatFragment, websiteDialog)
            }

            18 -> {
                val deleteReason = maybeValue as String
                com.bumptech.glide.UiHelpers.showToast(chatFragment, deleteReason)
            }

            else -> {
                // Any id without a branch expects a String and shows it as a toast.
                com.bumptech.glide.UiHelpers.showToast(chatFragment, maybeValue as String)
            }
        }
    }
}
