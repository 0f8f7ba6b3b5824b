package com.quaranix.messenger.android.feature.channel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.asLiveData

import app.api.TranslationsRepositoryImpl
import app.api.TranslationsRepository
import app.channel.ui.ChannelRefreshCallable
import app.channel.ui.ChannelViewModelAction
import app.channel.ui.ChannelViewModelFunction
import app.channel.ui.SendFileMessageJob
import app.channel.ui.uploadAttachmentCoroutine
import app.content.ChannelCreator
import app.content.SyncingState
import app.content.MessageContactAttachment
import app.content.actions.FeatureManager
import app.core.AnalyticsTracker
import app.core.EventLiveData
import app.core.FileHelper
import app.core.TrackingMarker
import app.core.UserColorHelper
import app.core.UuidGenerator
import app.db.migration.SharedPrefsStorage
import app.di.ResultMapper
import info.GroupPosition
import app.errors.ErrorStateViewModel
import app.feed.ChatRepository
import app.message.MessageGapChecker
import app.persistence.dao.ChannelQueryCallable
import app.persistence.dao.SearchQueryFunction
import androidx.lifecycle.toLiveData
import app.sync.AttachmentUploadManager
import app.sync.UploadManager
import timeformat.TimeFormatter
import common.CallbackAdapter
import app.timeline.ChannelRepository
import app.timeline.ContactRepository
import app.timeline.FileUploadRepository
import app.timeline.MessageRepository

import androidx.room.RoomSQLiteQuery

import com.quaranix.geiger.engage.android.R

import androidx.room.RxRoom

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import io.reactivex.Scheduler
import io.reactivex.BackpressureStrategy
import io.reactivex.Single

import unnamed.SwitchLambda

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.content.FileUpload
import app.db.migration.AttachmentMessageItem

import androidx.paging.PagedList

class ChannelViewModel(
    val voiceRecordingFilePath: String,
    val sharedPrefsStorage: SharedPrefsStorage,
    val mainThreadScheduler: Scheduler,
    val dbScheduler: Scheduler,
    val fetchExecutor: Executor,
    val errorHandler: ErrorStateViewModel,
    private val uniqizer: TrackingMarker,
    val fileUploader: UploadManager,
    val fileTransferManager: AttachmentUploadManager,
    val attachmentDaoWrapper: FileUploadRepository,
    private val timeRenderer: TimeFormatter,
    val contactUtils: UserColorHelper,
    val messageDaoWrapper: MessageRepository,
    val channelDaoWrapper: ChannelRepository,
    val contactRepository: ContactRepository,
    private val dbDispatcher: CoroutineContext,
    val featureManager: FeatureManager,
    val channelsRepository: ChatRepository,
    val translationsRepository: TranslationsRepository,
    private val fileHelper: FileHelper,
    private val mixpanelManager: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), CoroutineScope {

    /**
     * The getter is read on each launch, so replacing viewModelJob in onCleared() makes later launches use
     * the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = dbDispatcher + viewModelJob

    /**
     * A missing "channelId" entry falls back to an empty string, so the queries below always
     * receive a non-null id.
     */
    val channelId: String = savedStateHandle.get<String>("channelId") ?: ""

    /** The attachment transfers under the name the channel screen reads (cancel a download, share). */
    val attachmentRepository get() = fileTransferManager

    /** The screen's list scroller (set by ChannelActivity): sending a message scrolls to it. */
    lateinit var presenter: app.channel.ui.ChannelPresenter
    /**
     * This is a var because onCleared() swaps in a fresh SupervisorJob after cancelling. Being a
     * supervisor, one failed child launch does not cancel its siblings.
     */
    private var viewModelJob = SupervisorJob()

    /**
     * Indicates that is message file uploading to server
     */
    val isUploading = MutableLiveData<Boolean>().apply { postValue(false) }

    /**
     * Indicates that is message file attached to sending message
     */
    val isAttachedFile = MutableLiveData<Boolean>().apply { postValue(true) }

    /**
     * Indicates upload file path
     */
    val uploadUrl = MutableLiveData<String>()

    /**
     * Value derived from [uploadUrl]
     */
    val uploadType: LiveData<*> = uploadUrl.map(ChannelViewModelFunction(this, 0))

    val isRecording = MutableLiveData<Int>()

    /**
     * Indicates that was file bigger then 1gb
     */
    val isTooBigFile = MutableLiveData<Boolean>()

    val userContacts: LiveData<*> by lazy(SwitchLambda(this, 5) as () -> LiveData<*>)

    val isChatFragmentWaitForWebAppResponse = EventLiveData<Boolean>()

    val stateData = MutableLiveData<Any>()

    /**
     * Observes the current channel together with the logged-in contact.
     */
    val onArchivedChannel: LiveData<*>

    init {
        val contactId = sharedPrefsStorage.userId
        // Emissions within 150 ms are collapsed, so a burst of database changes produces one
        // update instead of many.
        val channelObservable = channelDaoWrapper.channelContactDao
            .observeChannelWithContact(channelId, contactId)
            .distinctUntilChanged()
            .debounce(150L, TimeUnit.MILLISECONDS)
        onArchivedChannel = (
            channelObservable
                .flatMap(CallbackAdapter(3, ChannelViewModelFunction(this, 1)) as io.reactivex.functions.Function<Any, io.reactivex.ObservableSource<Any?>>, Int.MAX_VALUE)
                .observeOn(mainThreadScheduler)
                .toFlowable(BackpressureStrategy.LATEST)
        ).toLiveData()
    }

    val reloadAttachmentData = EventLiveData<Unit>()

    /** The channel as the last mute change left it (loadAttachments). */
    val channelState = MutableLiveData<Any?>()

    /** Text or attachment actions the chat screen hands over for sending. */
    val messageSubject: PublishSubject<Any> = PublishSubject.create()

    init {
        // Text the screen hands over (MessageSendHandler) is stored as a sending message one past the newest, as
        // SendFileMessageJob stores a file's, with the channel's pending uploads; the app's sender (ChannelScope) sends it.
        messageSubject.ofType(String::class.java).subscribe { text ->
            launch {
                messageDaoWrapper.assignPendingUploads(app.content.Message(channelId = channelId, message = text,
                    created = messageDaoWrapper.getLastMessageTime(channelId) + 1, contact = sharedPrefsStorage.userId))
            }
        }
    }

    /** True while loadAttachments refreshes the channel (set by its resource, cleared on dispose). */
    @JvmField
    val attachmentSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Result of the screen's microphone permission request. */
    val microphonePermissionGranted = EventLiveData<Boolean>()

    val isRecordingVoiceMessage = MutableLiveData<Boolean>().apply { postValue(false) }

    val replyingToMessage = MutableLiveData<AttachmentMessageItem?>()

    val editingMessage = MutableLiveData<AttachmentMessageItem?>()

    // Screen events that nothing in the app raises yet; the channel screen observes them.
    val channelDeleted = MutableLiveData<Boolean>()

    val chatUnavailable = MutableLiveData<String>()

    /** True while a channel request the screen waits on runs (leaving the channel). */
    val progressVisible = MutableLiveData<Boolean>()

    /** Set once the send button has sent a message (ChannelActions kind 7): the screen ends the reply. */
    val messageSent = MutableLiveData<Any>()

    val typingUsers = MutableLiveData<Any>()

    val toastEvent = MutableLiveData<Any>()
    /** A failed message delete's text (deleteMessageCoroutine); the channel screen shows it. */
    val deleteMessageFailed = MutableLiveData<Int>()

    /** Queues the failed upload again. */
    fun retryUpload(upload: FileUpload) = attachmentDaoWrapper.retryUpload(upload)

    /** Stores the unsent input as the channel's draft, off the main thread. */
    fun saveDraft(channelId: String, draft: String) {
        launch { channelDaoWrapper.shareText(draft, channelId) }
    }

    private val disposables = CompositeDisposable()

    val channelArchivedMessage: LiveData<*> = (translationsRepository as TranslationsRepositoryImpl)
        .observeTranslation(R.string.messaging_channel_archived)

    val userHasNoMessagePermissionToast: LiveData<*> = (translationsRepository as TranslationsRepositoryImpl)
        .observeTranslation(R.string.shared_no_permission_title)

    /**
     * Order matters here. Any in-progress upload is cancelled while uploadType can still resolve
     * its temp file, then the coroutines are stopped, then subscriptions are released.
     */
    override fun onCleared() {
        if (isUploading.value == true) cancelUpload()
        viewModelJob.cancel()
        // A new job is installed after the cancel, so a later launch through this scope does not
        // start on an already-cancelled job.
        viewModelJob = SupervisorJob()

        (userContacts.value as PagedList<*>?)?.dataSource?.invalidate()
        disposables.dispose()
    }

    /**
     * Called when you run sending files. Checks if it's larger than 1gb if not
     * generates its own uuid and runs async sending
     * @param isImage flag of pick image or video
     * @param uri path to file
     */
    fun uploadFile(
        isImage: Boolean,
        uri: Uri
    ) {
        val fileSize = fileHelper.getSize(uri)

        // The limit is 1073741824 bytes, which is 1024^3, or 1 GiB. A file of exactly that size is
        // still accepted.
        if (fileSize > 1073741824L) {
            isTooBigFile.postValue(true)
        } else {
            // Each upload gets a fresh id, so retrying the same file creates a separate message.
            val messageId = (uniqizer as UuidGenerator).generate()

            launch { uploadAttachmentCoroutine(messageId, uri, isImage) }
        }
    }

    /** A message row's transfer status (AttachmentActionRunner kind 2): a finished transfer reloads the attachment data. */
    fun onTransferStatus(status: app.sync.FileTransferStatus?, state: app.channel.ui.AttachmentState) {
        if (status == app.sync.TransferState.FINISHED) reloadAttachmentData.postValue(Unit)
    }

    /** A message row's fallback action (AttachmentActionRunner): fetches the attachment's file. */
    suspend fun syncAttachment(attachment: com.quaranix.messenger.android.io.persistence.data.Attachment) {
        fileTransferManager.startDownload(attachment)
    }

    /**
     * Deletes the file behind [uploadType] if it exists and resets the uploading flag
     */
    fun cancelUpload() {
        // The file is only deleted when a path is present. In every case the uploading flag ends
        // as false.
        if (uploadType.value as String? != null) {
            val tempFile = File(uploadType.value as String)
            if (tempFile.exists())
                tempFile.delete()
        }

        isUploading.postValue(false)
    }

    /**
     * Observes the channel with its contacts and pin state
     */
    fun getChannel(channelId: String): LiveData<Any?> {
        val channelDao = channelDaoWrapper.channelDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT channel.id AS channel_id,channel.type AS channel_type,channel.name AS channel_name,channel.updated AS channel_updated,channel.updatedId AS channel_updatedId,channel.message AS channel_message,channel.admins AS channel_admins,channel.deleted AS channel_deleted, channel.muted AS channel_muted,contact.id AS contact_id, contact.updatedId AS contact_updatedId, contact.firstName AS contact_firstName, contact.lastName AS contact_lastName, contact.displayName AS contact_displayName, contact.active AS contact_active, contact.follow AS contact_follow, contact.email AS contact_email, contact.status AS contact_status, contact.company AS contact_company, contact.jobTitle AS contact_jobTitle, contact.department AS contact_department, contact.mobile AS contact_mobile, contact.phone AS contact_phone, contact.location AS contact_location, contact.website AS contact_website, contact.languages AS contact_languages, contact.homeTown AS contact_homeTown, contact.skype AS contact_skype, contact.xing AS contact_xing, contact.linkedin AS contact_linkedin, contact.twitter AS contact_twitter, contact.facebook AS contact_facebook, contact.office AS contact_office, contact.education AS contact_education, contact.interests AS contact_interests, contact.projects AS contact_projects, contact.expertise AS contact_expertise, contact.about AS contact_about, contact.displayNameInitials AS contact_displayNameInitials, contact.color AS contact_color, contact.avatar AS contact_avatar, contact.birthday AS contact_birthday, contact.externalWorkspaceMember AS contact_externalWorkspaceMember, contact.slug AS contact_slug, contact.interactions AS contact_interactions, contact.customProperties AS contact_customProperties, contact.cover AS contact_cover, contact.room AS contact_room, contact.haiiloPronouns AS contact_haiiloPronouns, contact.hasMessagingPermission AS contact_hasMessagingPermission , channel_pin.channelId AS channel_pin_channelId, channel_pin.pinned AS channel_pin_pinned FROM channel INNER JOIN channel_contact ON channel.id = channel_contact.channelId INNER JOIN contact ON channel_contact.contactId = contact.id LEFT JOIN channel_pin ON (channel.id = channel_pin.channelId) WHERE channel.id = ? AND (contact.active = 1 OR channel.type = 'SINGLE') AND (channel_contact.active = 1 AND channel_contact.deleted = 0 OR channel.type = 'SINGLE')",
            1
        )
        // channelId is declared non-null, so the null branch that binds SQL NULL is never taken
        // from Kotlin callers.
        if (channelId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, channelId)
        }
        // These are the tables the query reads. A write to any of them triggers a new emission.
        val tables = arrayOf("channel", "channel_contact", "contact", "channel_pin")
        val observable = RxRoom.createObservable(channelDao.database, tables, ChannelQueryCallable(channelDao, query, 2))
        val mapped = observable.map(CallbackAdapter(25, SearchQueryFunction(0)))
        val flowable = mapped
            .distinctUntilChanged()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(mainThreadScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
        return flowable.toLiveData()
    }

    /**
     * Finds what the new attachment has changed from the previous attachment
     * @param messageAttachment of message which might show
     * @param otherMessageAttachment of message which might show after message from messageAttachment parameter
     */
    fun getAttachmentDiff(
        messageAttachment: MessageContactAttachment,
        otherMessageAttachment: MessageContactAttachment,
    ): GroupPosition {
        // The checks run in order, and the first match wins. A different author, a different
        // notification type, or a message that is still sending or undelivered forces the author
        // and status to be shown.
        return when {
            otherMessageAttachment == MessageContactAttachment.DEFAULT -> GroupPosition.AuthorAndStatus
            otherMessageAttachment.contact != messageAttachment.contact -> GroupPosition.AuthorAndStatus
            otherMessageAttachment.message.notificationType != messageAttachment.message.notificationType -> GroupPosition.AuthorAndStatus
            messageAttachment.message.syncingState == SyncingState.NOT_DELIVERED -> GroupPosition.AuthorAndStatus
            messageAttachment.message.syncingState == SyncingState.SENDING -> GroupPosition.AuthorAndStatus
            else -> when {
                // A separator between the two messages also forces the full header.
                MessageGapChecker.needsSeparator(messageAttachment.message, otherMessageAttachment.message) -> GroupPosition.AuthorAndStatus
                else -> {
                    when {
                        // With the same author, only the rendered time is compared. Messages that
                        // render the same time share one header, so GroupPosition.None is
                        // returned. Any difference in that time yields Status.
                        timeRenderer.formatTime(DateTime(otherMessageAttachment.message.created)) != timeRenderer.formatTime(
                            DateTime(messageAttachment.message.created)
                        ) -> GroupPosition.StatusOnly
                        else -> GroupPosition.None
                    }
                }
            }
        }
    }

    /**
     * Sends the recorded file
     */
    fun sendRecording() {
        // This does nothing while uploadUrl is unset. The uri is parsed from uploadType, and the
        // url is passed separately.
        uploadUrl.value?.let { url ->
            val uri = Uri.parse(uploadType.value as String?)
            val messageId = (uniqizer as UuidGenerator).generate()
            launch { SendFileMessageJob(this@ChannelViewModel, messageId, uri, url, true).send() }
        }
    }

    /** Mutes the channel for the signed-in user (the server toggles the muted state). */
    fun muteChannel() {
        channelsRepository.setChannelMuted(channelId, sharedPrefsStorage.userId).subscribe({}, errorHandler::handleError)
    }

    fun unmuteChannel() = muteChannel()

    /** Pins or unpins the channel in the channel list. */
    fun pinChannel() {
        launch(block = app.channel.ui.ChannelSubscribeCoroutine(this))
    }

    fun unpinChannel() {
        launch { channelDaoWrapper.setChannelPinned(channelId, false) }
    }

    /**
     * Loads the attachments of the given channel
     */
    fun loadAttachments(channelId: String): Single<*> {
        val userId = sharedPrefsStorage.userId

        // A blank stored user id skips the refresh and emits an empty channel straight away.
        val single: Single<*> = if (userId.isNotBlank()) {
            Single.using(
                ChannelRefreshCallable(this, 1),
                CallbackAdapter(7, ChannelViewModelAction(this, channelId, userId, 1)) as io.reactivex.functions.Function<Any?, Single<Any?>>,
                CallbackAdapter(5, ChannelViewModelFunction(this, 2))
            )
        } else {
            Single.just(ChannelCreator.getDefault())
        }
        return single
    }

    /** The unread label message's position in the channel (how many of its messages are newer). */
    fun unreadLabelPosition(channelId: String, messageId: String): LiveData<Int> = if (messageId.isEmpty()) MutableLiveData(-1) else
        messageDaoWrapper.messageDao.getMessageIndex3(messageId, channelId).asLiveData()

    /**
     * Observes the channel for the logged-in contact
     */
    fun getChannelStatus(channelId: String): LiveData<*> {
        val userId = sharedPrefsStorage.userId
        val observable = channelDaoWrapper.channelContactDao.observeChannelWithContact(channelId, userId)
        // Emissions are debounced by 150 ms, and the result is delivered on the main-thread
        // scheduler.
        val flowable = observable.map(CallbackAdapter(4, ResultMapper(9)))
            .distinctUntilChanged()
            .debounce(150L, TimeUnit.MILLISECONDS)
            .observeOn(mainThreadScheduler)
            .toFlowable(BackpressureStrategy.LATEST)
        return flowable.toLiveData()
    }
}
