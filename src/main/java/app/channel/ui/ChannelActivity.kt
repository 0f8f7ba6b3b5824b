/*
 * Runs a chat channel screen: a message list, a strip of pending attachment uploads, and a chat
 * box for text, files, photos and voice recordings. onCreate inflates the binding, styles and
 * wires the chat box, both lists and the scroll-to-unread badge, then registers LiveData observers
 * whose callbacks push view model state back into the views. Most helpers are lazies or small
 * handler objects built from `this` and a kind number, so they are created on first use. User
 * actions go to ChannelViewModel, and its LiveData brings the results back. The voice recording
 * flow is split between the start handler, resetRecordingUi and onPause, and all three share one
 * MediaRecorder.
 */
package app.channel.ui

import app.channel.ui.ScrollState as ScrollMode
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import attachment.AttachmentClickListener
import attachment.AttachmentMenuListener
import app.attachments.AttachmentOpener
import app.attachments.LinkClickHandler as LinkActionListener
import attachment.AttachmentUploadListener
import allapps.GeneratedActivityBase
import allapps.AppClickDispatcher
import allapps.ClickHandler as ViewClickHandler
import app.dispatch2.CallbackDispatcher as ActivityResultHandler
import chat.HandlerClickAdapter
import app.channel.ui.ClickActionListener as SendClickListener
import click.FunctionClickListener
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import app.databinding.ActivityChannelBinding
import androidx.lifecycle.toLiveData
import app.widget.decor.GridSpacingDecoration
import app.util3.ContextActivities.Companion.getFile as resolveFileUri
import app.util3.ContextActivities.Companion.getContentUri as toShareableUri
import androidx.activity.result.contract.ActivityResultContracts
import io.noties.markwon.editor.MarkwonEditorTextWatcher
import io.reactivex.BackpressureStrategy
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import app.views.ViewUtils.openUrl
import timber.log.Timber
import app.content.Contact
import app.content.FileUpload
import app.paging.UIPagedListState
import app.paging.PagedListStateDelegate
import app.channel.ui.ChatViewModel as PagedListCallbacks
import app.channel.ui.TransitionSpec.Companion.FLOW_IN_LEFT as AttachmentButtonsExpanded
import app.channel.ui.ImageButtonState.Companion.FLOW_OUT_RIGHT as AttachmentButtonsMinimized
import app.channel.ui.MessageListAdapter as MessageAdapter
import app.channel.ui.HeaderItemDecoration as MessageItemDecoration
import app.channel.ui.AttachmentPreviewAdapter as AttachmentListAdapter
import app.channel.ui.ChannelPresenter as MessageScrollHandler
import app.attachment2.ChannelSearchResult as ChannelWithContacts
import app.di.ProviderHolder2
import app.di.PushComponentHolder
import app.di.ProviderHolder3
import app.di.ViewModelFactory
import app.di.ProviderHolder1
import app.channel.ui.ChannelMessageObserver as UserTypingHandler
import app.di.ResultMapper as UploadMappers
import support.UploadQueryCallable
import app.worker.ResponseUtils.Companion.observeChanges as observeForeverOnce
import app.worker.ResponseUtils.Companion.observe as observeOnce
import app.sync.ChatSyncer
import common.CallbackAdapter
import common.FormattedText as StringResource
import app.views.ClickCallback as ViewClickListener
import app.views.ViewUtils.resolveTypeface as defaultTypeface
import app.util.dp
import app.views.setGone as goneIf
import app.views.hideKeyboard
import ui.selectableBackground
import app.views.setVisible as visibleIf
import app.core.UserColorHelper as ContactUtils
import app.core.FormViewModel
import util.debounce
import app.views.ViewUtils.dpToPx
import app.observe.SwitchObserver as ChannelViewModelCallbacks
import app.channel.ui.MultiCaseObserver as AttachmentResultCallbacks
import app.ui.bindings.TextChangeHandler as ChatBoxTextWatcher

/**
 * Abstract channel screen; each subclass supplies bindChannelContent and may override channelType
 * and updateChannelWithContacts.
 */
abstract class ChannelActivity : GeneratedActivityBase(0, 4), UploadActionListener, AttachmentClickListener,
    ContactActionListener, LinkActionListener, AttachmentMenuListener, AttachmentUploadListener {

    lateinit var contactUtils: ContactUtils
    lateinit var binding: ActivityChannelBinding
    /**
     * Not read or written anywhere in this class.
     */
    var pendingJob: Job? = null
    /**
     * Updated by updateChannelWithContacts; a null isReadOnly on the channel is stored as false.
     */
    var isReadOnly: Boolean = false
    /**
     * True only when the current membership exists and its role equals 1.
     */
    var isCurrentUserOwner: Boolean = false
    /**
     * Registered in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException, as does reading any unset lateinit field here.
     */
    lateinit var attachmentLauncher: ActivityResultLauncher<*>
    lateinit var inputHandler: PushComponentHolder
    lateinit var messageTextWatcher: AttachmentOpener
    /** The attachment opener under the name the attachment actions read (ObserverFunction kind 5). */
    val sharingManager get() = messageTextWatcher
    lateinit var reactionHandler: ProviderHolder1
    lateinit var attachmentHandler: ProviderHolder2
    lateinit var notificationHandler: ProviderHolder3
    lateinit var notificationRemover: NotificationCanceller
    lateinit var modelSyncer: ChatSyncer
    lateinit var stateHandler: ViewModelFactory

    /**
     * Each Lazy<Any> below runs its ChannelActions initializer once, on the first read of value;
     * the typed getters cast the result and throw ClassCastException if the initializer returns
     * another type.
     */
    private val channelIdLazy: Lazy<Any> = lazy(ChannelActions(this, 0))
    val viewModel: ChannelViewModel by viewModels()
    /**
     * Defaults to GROUP; a subclass overrides it for other channel kinds.
     */
    open val channelType: ChannelType = ChannelType.GROUP
    private val messageAdapterLazy: Lazy<Any> = lazy(ChannelActions(this, 8))
    private val messageLayoutManagerLazy: Lazy<Any> = lazy(ChannelActions(this, 9))
    private val messageScrollHandlerLazy: Lazy<Any> = lazy(ChannelActions(this, 10))
    val scrollToUnreadHandlerLazy: Lazy<Any> = lazy(ChannelActions(this, 11))
    private val messageSenderLazy: Lazy<Any> = lazy(ChannelActions(this, 12))
    private val autoAttachmentSenderLazy: Lazy<Any> = lazy(ChannelActions(this, 13))
    private val messageDecorationLazy: Lazy<Any> = lazy(ChannelActions(this, 14))
    private val userTypingHandlerLazy: Lazy<Any> = lazy(ChannelActions(this, 15))
    private val attachmentLayoutManagerLazy: Lazy<Any> = lazy(ChannelActions(this, 16))
    /**
     * Public, unlike most of the lazies, so code outside this class can reach the attachment list
     * adapter.
     */
    val attachmentListAdapterLazy: Lazy<Any> = lazy(ChannelActions(this, 1))
    /**
     * Click handlers are built eagerly at construction; onCreate binds them to buttons through
     * adapter classes.
     */
    private val chooseFromGalleryClickHandler = ChannelActions(this, 2)
    private val chooseFromFilesClickHandler = ChannelActions(this, 3)
    private val chooseFileFromKeyboardHandler = ChannelEventObserver(this, 14)
    private val takePictureHandler = ChannelActions(this, 4)
    private val startRecordingClickHandler = ChannelActions(this, 5)
    private val stopRecordingClickHandler = ChannelEventObserver(this, 15)
    private val removeReplyingToMessageClickHandler = ChannelActions(this, 6)
    private val sendButtonClickDoneHandler = ChannelActions(this, 7)
    /**
     * A single recorder serves the whole activity and is reused for every recording, so a failed
     * stop is followed by reset() to return it to a state where it can be configured again.
     */
    val mediaRecorder: MediaRecorder by lazy { MediaRecorder() }
    var pagedListUIState: UIPagedListState by PagedListStateDelegate(
        PagedListCallbacks(this, 0),
        PagedListCallbacks(this, 1),
        PagedListCallbacks(this, 2)
    )

    /**
     * The first read runs the initializer at kind 0; later reads return the cached value.
     */
    val channelId: String
        get() = channelIdLazy.value as String

    val messageAdapter: MessageAdapter
        get() = messageAdapterLazy.value as MessageAdapter

    /**
     * Applies a channel snapshot to the screen: closes the screen when the channel is deleted or
     * the current user is not among its contacts, then recomputes the lock and button visibility
     * and the read-only and owner flags. finish() does not return early, so the views below are
     * still updated.
     */
    open fun updateChannelWithContacts(channelWithContacts: ChannelWithContacts) {
        val isDeleted = channelWithContacts.channel.deleted == true
        val contacts = channelWithContacts.contacts
        if (!isDeleted) {
            // Null contacts are dropped before the membership check.
            if (!contactUtils.containsCurrentUser(contacts.filterNotNull())) {
                finish()
            }
        } else {
            finish()
        }
        val chatBox = binding.chatBox
        val utils = contactUtils
        // The chat is locked as soon as another member is blocked or no longer active.
        val locked = contacts.filterNotNull().any { contact ->
            val preferences = utils.storage
            // With no stored user id nothing locks. Example: members me, an active member and a
            // blocked member; the blocked one matches, so locked is true.
            !preferences.userId.isBlank() &&
                contact.id != preferences.userId &&
                (contact.isBlocked || !contact.active)
        }
        chatBox.isLocked = locked
        val chatBoxBinding = chatBox.binding
        chatBoxBinding.inputEditText.setEnabled(!locked)
        chatBoxBinding.lockButton.visibleIf(locked)
        // The attachment buttons stay hidden while locked or while uploads are disabled by
        // settings.
        chatBoxBinding.buttonLayout.goneIf(locked || chatBox.featureManager.settings.isAttachmentUploadDisabled())
        // With voice messages on, an empty box offers recording instead of sending (as updateChatBox shows them).
        val offersRecording = chatBox.featureManager.sharedPrefsStorage.rxPreferences.booleanPref("engage_voice_messaging_enabled", false).get() &&
            chatBox.draftText.isBlank() && !chatBox.attachmentsAvailable
        // Unlocked, exactly one of the emoji and record buttons shows; locked, both are hidden.
        chatBoxBinding.emojiButton.goneIf(locked || offersRecording)
        chatBoxBinding.startRecordingButton.goneIf(locked || !offersRecording)
        // A null flag on the channel means not read-only.
        isReadOnly = channelWithContacts.channel.isReadOnly ?: false
        val membership = channelWithContacts.membership
        isCurrentUserOwner = membership != null && membership.role == 1
        // the menu follows the stored state (pin/unpin)
        invalidateOptionsMenu()
    }

    /**
     * Builds a confirmation dialog for leaving (leave = true) or archiving (leave = false); title,
     * message and confirm label all follow the flag, and the cancel label is fixed.
     */
    fun showLeaveArchiveDialog(leave: Boolean) {
        val chatBox = binding.chatBox
        // The keyboard is hidden first so it does not cover the dialog.
        chatBox.hideKeyboard()
        val title = if (leave) R.string.shared_leave else R.string.messaging_channel_archive
        val message = if (leave) R.string.messaging_channel_leave_confirmation else R.string.messaging_channel_archive_confirmation
        val confirmText = if (!leave) R.string.shared_archive else R.string.shared_leave
        val model = viewModel
        val dialog = FormViewModel(
            StringResource(emptyArray(), title),
            StringResource(emptyArray(), message),
            StringResource(emptyArray(), confirmText),
            StringResource(emptyArray(), R.string.shared_cancel),
            model.translationsRepository
        )
        // Bound to this activity's lifecycle; ChannelEventObserver kind 16 receives the dialog's
        // result.
        dialog.observe(this, Observer(ChannelEventObserver(this, 16)))
    }

    /**
     * Opens a direct chat with the contact; when navigation throws, the view model's
     * chatUnavailable LiveData is observed so kind 19 can report the failure.
     */
    override fun startChatWithContact(contact: Contact) {
        try {
            navigator.openChat(contact.id, true)
        } catch (e: Exception) {
            viewModel.chatUnavailable.observe(this, Observer(ChannelEventObserver(this, 19)))
        }
    }

    /** A tap on an attachment row opens the attachment (its local copy, else its web link); no owner holds the click lock. */
    fun onAttachmentClicked(holder: BaseMessageViewHolder): Any? {
        // A holder with no current message does nothing; in every case the method returns null.
        holder.currentMessage?.let { ObserverFunction(this, 5)(AttachmentState(it.attachment)) }
        return null
    }

    /** Opens the attachment (a message row's action, AttachmentActionRunner kind 1), as a tap does. */
    fun openPerspective(attachment: Attachment) = ObserverFunction(this, 5)(AttachmentState(attachment))

    /**
     * A long press on a message opens its options (ActionDispatcher kind 2: reply, copy, download, share, cancel,
     * delete as the message and its attachment's transfer allow). The options sheet (the LiveData's value) holds the
     * click lock until it closes.
     */
    fun onMessageLongClicked(holder: BaseMessageViewHolder): Any? = app.wiki.ActionDispatcher(2, holder, messageAdapter)()

    /**
     * Does nothing for Attachment.EMPTY. Otherwise it cancels every WorkManager job tagged with
     * the attachment id, then sets Unit on a fresh LiveData and hands it to observeOnce, so
     * AttachmentResultCallbacks kind 0 runs once the activity is active.
     */
    fun downloadAttachment(attachment: Attachment) {
        val model = viewModel
        if (attachment != Attachment.EMPTY) {
            val repository = model.attachmentRepository
            val result = MutableLiveData<Any?>()
            val attachmentId = attachment.id
            repository.workManager.cancelAllWorkByTag(attachmentId)
            result.setValue(Unit)
            observeOnce(result, this, AttachmentResultCallbacks(0))
        }
    }

    /**
     * Does nothing for Attachment.EMPTY; otherwise the repository's share result goes to
     * AttachmentResultCallbacks kind 4.
     */
    fun shareAttachment(attachment: Attachment) {
        val model = viewModel
        if (attachment != Attachment.EMPTY) {
            observeForeverOnce(model.attachmentRepository.share(attachment), AttachmentResultCallbacks(4))
        }
    }

    abstract fun bindChannelContent()

    /**
     * Looks up the translated text for a string resource; kind 13 shows it once the translation
     * arrives. Each call adds another observer, bound to this activity's lifecycle.
     */
    fun showErrorMessage(messageRes: Int) {
        val model = viewModel
        val message = model.translationsRepository.observeTranslation(messageRes)
        message.observe(this, Observer(ChannelEventObserver(this, 13)))
    }

    /**
     * Ends a recording and restores the chat box's non-recording layout. cancel = true discards
     * the recording through cancelUpload; false sends it and scrolls to the newest message.
     */
    fun resetRecordingUi(cancel: Boolean) {
        // Cleared first, so the recording observer and onPause see that recording has stopped even
        // if stop() below throws.
        viewModel.isRecordingVoiceMessage.value = false
        val chatBox = binding.chatBox
        val chatBoxBinding = chatBox.binding
        chatBoxBinding.cancelRecordingText.setVisibility(View.GONE)
        chatBoxBinding.inputEditText.setVisibility(View.VISIBLE)
        chatBoxBinding.recordingIndicator.setVisibility(View.GONE)
        chatBoxBinding.buttonLayout.setVisibility(if (chatBox.featureManager.settings.isAttachmentUploadDisabled()) View.GONE else View.VISIBLE)
        // A locked chat box keeps the record button hidden, matching updateChannelWithContacts.
        chatBoxBinding.startRecordingButton.setVisibility(if (chatBox.isLocked) View.GONE else View.VISIBLE)
        chatBoxBinding.stopRecordingButton.setVisibility(View.GONE)
        chatBoxBinding.emojiButton.setVisibility(View.GONE)
        chatBoxBinding.recordingChronometer.stop()
        try {
            // MediaRecorder.stop() throws a RuntimeException when no valid data was recorded, for
            // example when stop follows start almost at once; the catch below handles that case.
            mediaRecorder.stop()
            if (cancel) {
                viewModel.cancelUpload()
                // Cancelling returns before the send and the scroll change.
                return
            }
            viewModel.sendRecording()
            val scrollHandler = messageScrollHandlerLazy.value as MessageScrollHandler
            // Set after sendRecording, so the list scrolls to the last message as the sent
            // recording arrives.
            scrollHandler.scrollState = ScrollMode.SCROLL_TO_LAST_MESSAGE
        } catch (e: Exception) {
            showErrorMessage(R.string.messaging_voice_message_start_recording_failed)
            mediaRecorder.reset()
        }
    }

    /**
     * A tap on a pending upload retries that upload.
     */
    final override fun onUploadClicked(upload: FileUpload) {
        viewModel.retryUpload(upload)
    }

    /**
     * Handles picker results by request code; only RESULT_OK (-1) results are handled here, and
     * every other result and unknown code goes to super. usageTracker.hide() runs first for every
     * result.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        usageTracker.hide()
        if (resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, intent)
        } else {
            when (requestCode) {
                101 -> if (intent != null) {
                    val data = intent.data
                    if (data != null) {
                        // Request 101: resolveFileUri turns the returned uri into a file, and that
                        // file's path is parsed back into a Uri for upload.
                        val path = resolveFileUri(this, data).path
                        if (path != null) {
                            try {
                                viewModel.uploadFile(true, Uri.parse(path))
                            } catch (e: Exception) {
                                Timber.d("Uri could not be parsed")
                            }
                        }
                    }
                }
                // Request 102 allows several picks. Example: three files give clipData with
                // itemCount 3, so uploadFile runs three times; a single pick has no clipData, so
                // itemCount is 0 and intent.data is uploaded instead.
                102 -> if (intent != null) {
                    val clipData = intent.clipData
                    val itemCount = clipData?.itemCount ?: 0
                    if (itemCount > 0) {
                        val items = intent.clipData
                        if (items != null) {
                            for (index in 0 until itemCount) {
                                viewModel.uploadFile(true, items.getItemAt(index).uri)
                            }
                        }
                    } else {
                        val data = intent.data
                        if (data != null) {
                            viewModel.uploadFile(true, data)
                        }
                    }
                }
                103 -> if (intent != null) {
                    val data = intent.data
                    if (data != null) {
                        val path = data.path
                        if (path != null) {
                            try {
                                // Request 103: the path becomes a file Uri, and toShareableUri
                                // converts it to a content Uri before upload.
                                val uri = Uri.fromFile(File(path))
                                viewModel.uploadFile(true, toShareableUri(this, uri))
                            } catch (e: Exception) {
                                Timber.d("Uri could not be parsed")
                            }
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * Builds the screen. The order matters: the result launcher must be registered before the
     * activity starts, the binding must exist before any view is touched, and the chat box's
     * commit-content listener is set before it is read for the edit text. LiveData observers
     * registered here first deliver once the activity is started, after the views are ready.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val model = viewModel
        val currentChannelId = channelId
        observeForeverOnce(model.getChannel(currentChannelId), ChannelViewModelCallbacks(model, 3))
        // Photo and video picker; the picked media goes to ActivityResultHandler kind 13.
        attachmentLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultHandler(this, 13))
        viewModel.channelDeleted.observe(this, Observer(ChannelEventObserver(this, 0)))
        binding = ActivityChannelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        // Toolbar navigation and the toolbar content each get their own click dispatcher.
        toolbar.setNavigationOnClickListener(AppClickDispatcher(7, this, toolbar))
        binding.toolbarContent.setOnClickListener(ViewClickHandler(this, 4))

        val chatBox = binding.chatBox
        // Reading the lazies here creates the message sender and the typing handler on the first
        // onCreate.
        val sendButtonClickHandler = messageSenderLazy.value as MessageSendHandler
        val onMessageTextChanged = (userTypingHandlerLazy.value as UserTypingHandler).onTextChanged
        chatBox.sendButtonClickHandler = sendButtonClickHandler
        chatBox.onMessageTextChanged = onMessageTextChanged
        chatBox.scope = this
        // Overridden by the gravity set a few lines below; the last call wins.
        chatBox.setGravity(Gravity.CENTER_HORIZONTAL)
        val context = chatBox.context
        chatBox.setBackgroundColor(ContextCompat.getColor(context, R.color.background_white))
        chatBox.inputCommitContentListener = CallbackAdapter(6, chooseFileFromKeyboardHandler)
        val chatBoxBinding = chatBox.binding
        val buttonLayout = chatBoxBinding.buttonLayout
        chatBox.setGravity(Gravity.BOTTOM or Gravity.START)
        buttonLayout.setVisibility(if (chatBox.featureManager.settings.isAttachmentUploadDisabled()) View.GONE else View.VISIBLE)
        // An empty draft starts the attachment buttons in the expanded state and a non-empty one
        // in the minimized state; each button's visibility below is read from this state.
        val initialState = if (chatBox.draftText.length == 0) AttachmentButtonsExpanded else AttachmentButtonsMinimized
        val galleryClickAdapter = HandlerClickAdapter(19, chooseFromGalleryClickHandler)
        val filesClickAdapter = HandlerClickAdapter(20, chooseFromFilesClickHandler)
        val takePictureClickAdapter = HandlerClickAdapter(21, takePictureHandler)
        buttonLayout.state = initialState
        val buttonsBinding = buttonLayout.binding
        val toggleButton = buttonsBinding.toggleButton
        toggleButton.setBackgroundResource(toggleButton.selectableBackground())
        toggleButton.setImageResource(R.drawable.ic_attachments_minimized)
        toggleButton.setVisibility(buttonLayout.state.toggleVisibility)
        // The toggle switches the button layout's state, and the option buttons follow it because
        // they are collected in optionButtons.
        toggleButton.setOnClickListener(ViewClickHandler(buttonLayout, 5))
        val documentButton = buttonsBinding.documentButton
        documentButton.setBackgroundResource(documentButton.selectableBackground())
        documentButton.setImageResource(R.drawable.ic_document)
        documentButton.setVisibility(buttonLayout.state.optionVisibility)
        documentButton.setOnClickListener(FunctionClickListener(1, filesClickAdapter))
        val optionButtons = buttonLayout.optionButtons
        optionButtons.add(documentButton)
        val cameraButton = buttonsBinding.cameraButton
        cameraButton.setBackgroundResource(cameraButton.selectableBackground())
        cameraButton.setImageResource(R.drawable.ic_camera)
        cameraButton.setVisibility(buttonLayout.state.optionVisibility)
        cameraButton.setOnClickListener(FunctionClickListener(2, takePictureClickAdapter))
        optionButtons.add(cameraButton)
        val galleryButton = buttonsBinding.galleryButton
        galleryButton.setBackgroundResource(galleryButton.selectableBackground())
        galleryButton.setImageResource(R.drawable.ic_gallery)
        galleryButton.setVisibility(buttonLayout.state.optionVisibility)
        galleryButton.setOnClickListener(FunctionClickListener(3, galleryClickAdapter))
        optionButtons.add(galleryButton)
        chatBoxBinding.recordingIndicator.setVisibility(View.GONE)
        val container = chatBoxBinding.container
        container.setBackgroundResource(container.selectableBackground())
        val chronometer = chatBoxBinding.recordingChronometer
        chronometer.setTextColor(ContextCompat.getColor(chronometer.context, R.color.n200))
        chronometer.setGravity(Gravity.CENTER_VERTICAL)
        // The listener set a few lines above, so keyboard-inserted content (images, files) reaches
        // chooseFileFromKeyboardHandler.
        val commitContentListener = chatBox.inputCommitContentListener
        val inputEditText = chatBoxBinding.inputEditText
        inputEditText.setCommitContentListener(commitContentListener)
        val inputBackground = GradientDrawable()
        // Shape 0 is a rectangle; with a dp(19) corner radius and a minimum height of dp(40), the
        // input reads as a pill.
        inputBackground.setShape(0)
        inputBackground.setCornerRadius(dp(19).toFloat())
        val inputResources = inputEditText.resources
        inputBackground.setColor(ResourcesCompat.getColor(inputResources, R.color.n35, null))
        inputEditText.setBackground(inputBackground)
        inputEditText.setHint(R.string.shared_write_comment)
        inputEditText.setTextAppearance(R.style.TextAppearance_Coyo_Default)
        inputEditText.setTypeface(defaultTypeface(inputEditText))
        inputEditText.setInputType(213073)
        inputEditText.setMinHeight(dp(40))
        inputEditText.setGravity(Gravity.CENTER_VERTICAL)
        // Two watchers run on every edit: ChatBoxTextWatcher kind 3 updates the chat box, and the
        // Markwon watcher renders markdown.
        inputEditText.addTextChangedListener(ChatBoxTextWatcher(chatBox, 3))
        val markwonEditor = chatBox.markwonEditor
        // A new pool per onCreate; it is shut down on ON_DESTROY so Markwon's pre-render threads
        // do not outlive the activity.
        val executorService = Executors.newCachedThreadPool()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) executorService.shutdown()
        })
        // withPreRender renders the markdown on the executor and applies the result on the edit
        // text.
        inputEditText.addTextChangedListener(MarkwonEditorTextWatcher.withPreRender(markwonEditor, executorService, inputEditText))
        val cancelMinHeight = dp(40)
        val cancelRecordingText = chatBoxBinding.cancelRecordingText
        cancelRecordingText.setMinHeight(cancelMinHeight)
        val cancelBackground = GradientDrawable()
        cancelBackground.setShape(0)
        cancelBackground.setCornerRadius(dp(19).toFloat())
        cancelBackground.setColor(ResourcesCompat.getColor(cancelRecordingText.resources, R.color.n35, null))
        cancelRecordingText.setBackground(cancelBackground)
        cancelRecordingText.setVisibility(View.GONE)
        cancelRecordingText.setGravity(Gravity.CENTER_HORIZONTAL)
        cancelRecordingText.setText(cancelRecordingText.resources.getString(R.string.messaging_voice_message_cancel))
        cancelRecordingText.setTextAppearance(R.style.TextAppearance_Coyo_Default)
        val font = cancelRecordingText.resources.getFont(R.font.bold)
        cancelRecordingText.setTypeface(font)
        // Text alignment 4 is View.TEXT_ALIGNMENT_CENTER.
        cancelRecordingText.setTextAlignment(4)
        cancelRecordingText.setTextColor(ContextCompat.getColor(cancelRecordingText.context, R.color.r400))
        // The cancel text and the stop button share stopRecordingClickHandler, passed through
        // ViewClickListener kinds 0 and 1.
        cancelRecordingText.setOnClickListener(ViewClickListener(0, stopRecordingClickHandler))
        // Starts with an empty box, and the send button stays disabled until text arrives.
        chatBox.updateText("")
        val sendButton = chatBoxBinding.emojiButton
        sendButton.setEnabled(false)
        sendButton.setBackgroundResource(sendButton.selectableBackground())
        // SendClickListener kind 8 receives the bindings, the chat box and
        // sendButtonClickDoneHandler.
        sendButton.setOnClickListener(SendClickListener(8, chatBoxBinding, chatBox, sendButtonClickDoneHandler))
        val startRecordingButton = chatBoxBinding.startRecordingButton
        // Hidden at creation; updateChannelWithContacts and resetRecordingUi decide later whether
        // it shows.
        startRecordingButton.setVisibility(View.GONE)
        startRecordingButton.setEnabled(true)
        startRecordingButton.setBackgroundResource(startRecordingButton.selectableBackground())
        startRecordingButton.setOnClickListener(FunctionClickListener(5, startRecordingClickHandler))
        val stopRecordingListener = ViewClickListener(1, stopRecordingClickHandler)
        val stopRecordingButton = chatBoxBinding.stopRecordingButton
        stopRecordingButton.setOnClickListener(stopRecordingListener)
        stopRecordingButton.setVisibility(View.GONE)
        stopRecordingButton.setEnabled(true)
        stopRecordingButton.setBackgroundResource(stopRecordingButton.selectableBackground())

        val attachmentList = binding.attachmentList
        // Hidden until pending uploads arrive through the upload observer below.
        attachmentList.setVisibility(View.GONE)
        attachmentList.setBackgroundColor(ContextCompat.getColor(attachmentList.context, R.color.channel_message_background_color))
        attachmentList.setLayoutManager(attachmentLayoutManagerLazy.value as LinearLayoutManager)
        attachmentList.addItemDecoration(GridSpacingDecoration(0, dpToPx(4), true))
        attachmentList.setAdapter(attachmentListAdapterLazy.value as AttachmentListAdapter)
        val messageList = binding.messageList
        messageList.setBackgroundColor(ContextCompat.getColor(messageList.context, R.color.channel_message_background_color))
        messageList.setLayoutManager(messageLayoutManagerLazy.value as LinearLayoutManager)
        messageList.setAdapter(messageAdapter)
        messageList.addItemDecoration(messageDecorationLazy.value as MessageItemDecoration)
        val itemAnimator = messageList.itemAnimator
        // Zero change and move durations apply item updates at once, so rows do not animate as
        // messages change.
        if (itemAnimator != null) {
            itemAnimator.changeDuration = 0L
            itemAnimator.moveDuration = 0L
        }

        val scrollToUnreadView = binding.scrollToUnreadView
        val scrollToUnreadClickHandler = ChannelActions(this, 17)
        scrollToUnreadView.setBackgroundResource(scrollToUnreadView.selectableBackground())
        scrollToUnreadView.setPadding(dpToPx(11), dpToPx(11), dpToPx(11), dpToPx(10))
        scrollToUnreadView.setClickable(true)
        scrollToUnreadView.setOnClickListener(FunctionClickListener(6, scrollToUnreadClickHandler))
        val scrollToUnreadResources = scrollToUnreadView.resources
        val cornerRadius = dp(14).toFloat()
        val strokeWidth = dp(1)
        // Rounded on the left side only, with a border
        val scrollToUnreadBackground = GradientDrawable()
        scrollToUnreadBackground.setShape(0)
        // Radii come in corner pairs: top-left, top-right, bottom-right, bottom-left. Only the
        // first and last pairs use dp(14).
        scrollToUnreadBackground.setCornerRadii(floatArrayOf(cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadius, cornerRadius))
        scrollToUnreadBackground.setColor(ResourcesCompat.getColor(scrollToUnreadResources, R.color.background_white, null))
        scrollToUnreadBackground.setStroke(strokeWidth, ResourcesCompat.getColor(scrollToUnreadResources, R.color.unread_background_border_color, null))
        scrollToUnreadView.setBackground(scrollToUnreadBackground)
        // Shown only when the list can still scroll downward at this moment.
        scrollToUnreadView.setVisibility(if (binding.messageList.canScrollVertically(1)) View.VISIBLE else View.GONE)
        binding.replyingToView.removeReplyingToMessageClickHandler = removeReplyingToMessageClickHandler

        // The scroll handler and the view model hold references to each other; the first target is
        // the first unread message.
        val scrollHandler = messageScrollHandlerLazy.value as MessageScrollHandler
        val scrollViewModel = viewModel
        // The bundle is null only on first creation, so a recreated activity (for example after
        // rotation) does not repeat the jump to unread.
        val isFirstCreation = bundle == null
        scrollHandler.viewModel = scrollViewModel
        scrollViewModel.presenter = scrollHandler
        scrollHandler.scrollState = ScrollMode.SCROLL_TO_FIRST_UNREAD_MESSAGE
        val activity = scrollHandler.channelActivity
        if (isFirstCreation) {
            // the unread label message places the unread header, whose position makes the jump (ScrollObservers kind 0)
            (viewModel.onArchivedChannel as LiveData<Any?>).observe(this, ChannelLiveDataObserver(viewModel, scrollToUnreadHandlerLazy.value as UnreadHeaderController, messageAdapter, 0))
        }
        scrollHandler.viewModel.userContacts.observe(activity, ScrollObservers(scrollHandler, 1))
        // The scroll listener lets the handler follow the user's scrolling.
        activity.binding.messageList.addOnScrollListener(scrollHandler.scrollListener)

        modelSyncer.syncStatus.observe(this, Observer(ChannelEventObserver(this, 4)))
        viewModel.typingUsers.observe(this, Observer(ChannelEventObserver(this, 5)))
        viewModel.userContacts.observe(this, Observer(ChannelEventObserver(this, 6)))
        // Reading the channel tells the server when the screen pauses (the app's read sender posts it).
        ChannelReadObserver(channelId, this, (application as com.quaranix.messenger.android.CoyoApplication).channelReadSender, viewModel.sharedPrefsStorage)
        viewModel.getChannelStatus(channelId).observe(this, Observer(ChannelEventObserver(this, 7)))
        viewModel.getChannel(channelId).observe(this, Observer(ChannelEventObserver(this, 8)))
        viewModel.errorHandler.errorStateLiveData.observe(this, Observer(ChannelEventObserver(this, 9)))

        // Builds a live list of this channel's uploads that are not yet attached to a message
        // (attachmentId IS NULL), joined with their file rows.
        val uploadsViewModel = viewModel
        val uploadsChannelId = channelId
        val uploadRepository = uploadsViewModel.attachmentDaoWrapper
        val dao = uploadRepository.attachmentUploadDao
        // The query has one bind argument, the channel id in the WHERE clause.
        val query = RoomSQLiteQuery.acquire(
            "SELECT attachment_upload.id AS attachment_upload_id,attachment_upload.attachmentId AS attachment_upload_attachmentId,attachment_upload.channelId AS attachment_upload_channelId, file_upload.id AS file_upload_id,file_upload.serverUid AS file_upload_serverUid,file_upload.localUri AS file_upload_localUri,file_upload.filename AS file_upload_filename,file_upload.contentType AS file_upload_contentType,file_upload.length AS file_upload_length,file_upload.created AS file_upload_created,file_upload.uploaded AS file_upload_uploaded, file_upload.uploadState AS file_upload_uploadState, file_upload.sendOriginalFile AS file_upload_sendOriginalFile  FROM attachment_upload JOIN file_upload ON (attachment_upload.id = file_upload.id) WHERE attachment_upload.channelId = ? AND attachment_upload.attachmentId IS NULL",
            1
        )
        if (uploadsChannelId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, uploadsChannelId)
        }
        // RxRoom re-runs the query whenever either table changes.
        val tables = arrayOf("attachment_upload", "file_upload")
        val callable = UploadQueryCallable(5, dao, query)
        val uploadsSource = RxRoom.createObservable(dao.database, tables, callable)
        val uploadsMapper = CallbackAdapter(5, UploadMappers(10))
        // Duplicate results are dropped and bursts are debounced by 150 ms; the query runs on the
        // database scheduler and results arrive on the main thread. LATEST backpressure keeps only
        // the newest list when the consumer falls behind.
        val pendingUploads = uploadsSource.map(uploadsMapper).distinctUntilChanged()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .subscribeOn(uploadsViewModel.dbScheduler)
            .observeOn(uploadsViewModel.mainThreadScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
        // A second 150 ms debounce on the LiveData. Example: writes 100 ms apart yield one list,
        // 150 ms after the last write.
        val pendingUploadsLiveData = debounce(pendingUploads.toLiveData(), 150L)
        pendingUploadsLiveData.observe(this, Observer(ChannelEventObserver(this, 10)))

        viewModel.toastEvent.observe(this, Observer(ChannelEventObserver(this, 11)))
        // Each failure value is passed to showErrorMessage as a string resource.
        viewModel.deleteMessageFailed.observe(this, Observer { showErrorMessage(it) })
        viewModel.isRecordingVoiceMessage.observe(this, Observer(ChannelEventObserver(this, 12)))
        // The microphone granted (onRequestPermissionsResult): the recording the tap asked for starts.
        viewModel.microphonePermissionGranted.observe(this, Observer { if (it) startRecordingClickHandler() })
        // The recording's path, which sendRecording and cancelUpload read, is only worked out while observed.
        viewModel.uploadType.observe(this, Observer {})
        viewModel.messageSent.observe(this, Observer(ChannelEventObserver(this, 1)))
        viewModel.editingMessage.observe(this, Observer(ChannelEventObserver(this, 2)))
        viewModel.replyingToMessage.observe(this, Observer(ChannelEventObserver(this, 3)))
        // Clears notifications on every creation of the screen.
        notificationRemover.clearNotifications()
        // Reading the values forces both lazies to be created now rather than on first use.
        scrollToUnreadHandlerLazy.value
        autoAttachmentSenderLazy.value
    }

    /**
     * Leaving the screen mid-recording discards the recording (cancel = true) instead of sending
     * it.
     */
    final override fun onPause() {
        super.onPause()
        if (viewModel.isRecordingVoiceMessage.value == true) {
            resetRecordingUi(true)
        }
    }

    /**
     * On request 200 with the first result granted, posts true, and the observer in onCreate then
     * starts the recording; a denial posts nothing. Any other request code posts false, which that
     * observer ignores.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 200) {
            // An empty result array means the request was interrupted; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                // postValue hands the value to the main thread, so the observer runs later.
                viewModel.microphonePermissionGranted.postValue(true)
            }
        } else {
            viewModel.microphonePermissionGranted.postValue(false)
        }
    }

    /**
     * Calls the two-argument helper from ViewUtils, not itself; any exception goes to the view
     * model's error handler.
     */
    final override fun openUrl(url: String) {
        try {
            openUrl(this, url)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }
}
