package app.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.Comment

import app.api.ReactionService
import app.api.JitTranslationRepository
import app.api.TranslationsRepository
import app.api.LikeRepository

import app.core.AnalyticsTracker
import app.core.FileHelper
import app.core.TrackingMarker
import app.core.UserColorHelper

import app.sync.SubscriptionDestination
import app.sync.SubscriptionManager
import app.sync.WebSocketTopicSubscription
import app.sync.UploadManager

import app.db.migration.SharedPrefsStorage

import app.content.Sender
import app.content.actions.FeatureManager
import app.news.CommentListItem

import app.errors.ErrorStateViewModel

import app.feed.CommentRepository

import app.timeline.FileUploadRepository
import app.timeline.CommentDaoImpl
import app.timeline.ContactRepository

import app.home.AttachmentViewModelBase

import java.util.Locale

import kotlinx.coroutines.launch
import androidx.paging.LivePagedListBuilder
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import di.AppComponent
import kotlin.coroutines.CoroutineContext

/**
 * commentLiveData starts as Comment.EMPTY, so the like-count query runs once for that placeholder
 * before any real comment is posted.
 */
/** What a reply hands the input box (the replied-to sender's slug, SubCommentsFragment.onPostUpdated). */
typealias ErrorState = String

class CommentViewModel(
    val commentId: String,
    isLocked: Boolean,
    isReadOnly: Boolean,
    val errorHandler: ErrorStateViewModel,
    uniqizer: TrackingMarker,
    fileUploader: UploadManager,
    contactUtils: UserColorHelper,
    dispatcher: CoroutineContext,
    val uiContext: CoroutineContext,
    @JvmField
    val webSocketSubscriptionManager: SubscriptionManager,
    val featureManager: FeatureManager,
    val sharedPrefsStorage: SharedPrefsStorage,
    val commentsInteractor: CommentRepository,
    val likesRepository: LikeRepository,
    val contactRepository: ContactRepository,
    val mixpanelManager: AnalyticsTracker,
    attachmentDaoWrapper: FileUploadRepository,
    val commentDaoWrapper: CommentDaoImpl,
    translationsRepository: TranslationsRepository,
    fileHelper: FileHelper,
    val jitTranslationRepository: JitTranslationRepository,
    val socialReactionsRepository: ReactionService,
) : AttachmentViewModelBase(uniqizer, fileUploader, attachmentDaoWrapper, dispatcher, translationsRepository, fileHelper) {

    val canSendLiveData: LiveData<Boolean>
    val canLikeLiveData: LiveData<Boolean>
    val canReactLiveData: LiveData<Boolean>

    val commentLiveData = MutableLiveData<Comment>().apply {
        value = Comment.EMPTY
    }

    val reactionsLiveData = MutableLiveData<Any?>()

    // Observers registered per subscription target, removed again in resetScope()
    @JvmField val subscriptionsByTarget =
        LinkedHashMap<WebSocketTopicSubscription, Observer<Any?>>()
    val isLockedLiveData = MutableLiveData<Boolean>(isLocked)
    val isReadOnlyLiveData = MutableLiveData<Boolean>(isReadOnly)

    val errorStateLiveData = MutableLiveData<ErrorState>()

    /** The shown comment's replies (the screen's second list). */
    val repliesLiveData = LivePagedListBuilder(commentsInteractor.loadComments(commentId, TargetTypeEnum.COMMENT), 20).build()

    init {
        // The switchMap lambda receives the whole Comment, not an ID; distinctUntilChanged means
        // an equal Comment posted again does not re-query the like count.
        val transformedLiveData = commentLiveData.distinctUntilChanged().switchMap { commentId ->
            MutableLiveData(commentId.permissions)
        }

        // The fetch starts as soon as the view model is built, using the device's default locale
        // at that moment.
        launch {
            commentsInteractor.apiCall(
                commentId,
                Locale.getDefault()
            )
        }
        // The shown comment as stored (SaveCommentAction's value; its loader stays out): the replies' target, its rights.
        launch { commentsInteractor.observeCommentById(commentId).collect { it?.let(commentLiveData::postValue) } }

        // Each flag is filtered again, so observers only see a change when that boolean itself
        // flips, not on every like-count update.
        val canSendSource = transformedLiveData.distinctUntilChanged().map {
            it?.comment == true
        }
        val canLikeSource = transformedLiveData.distinctUntilChanged().map {
            it?.like == true
        }
        val canReactSource = transformedLiveData.distinctUntilChanged().map {
            it?.like == true
        }

        canSendLiveData = canSendSource
        canLikeLiveData = canLikeSource
        canReactLiveData = canReactSource
    }

    val commentingLockedMessage = getLiveString(R.string.shared_commenting_locked)
    val somethingWentWrongMessage = getLiveString(R.string.shared_something_went_wrong)
    // A message for the screen's snackbar (SubCommentsHandler kind 9); nothing in the first commit sets one.
    val message = MutableLiveData<String>()

    /**
     * Every observer kept in subscriptionsByTarget is detached from its subscription before the
     * map is cleared; clearing first would leave observers attached with no reference to remove
     * them.
     */
    override fun resetScope() {
        super.resetScope()
        subscriptionsByTarget.keys.forEach {
            val observer = subscriptionsByTarget[it]
            if (observer != null) {
                webSocketSubscriptionManager.observe(it)
                    .removeObserver(observer)
            }
        }
        subscriptionsByTarget.clear()
    }

    /**
     * Follows a comment's like/reaction topic (the rows and the latest-comment job call it) through
     * ObserveTargetAction; each frame reaches reactionsLiveData. resetScope detaches the observers again.
     */
    fun reactToComment(
        commentId: String,
        subscriptionToken: String?,
        subscriptionDestination: SubscriptionDestination,
    ) {
        launch(block = ObserveTargetAction(subscriptionToken, commentId, TargetTypeEnum.COMMENT, subscriptionDestination, this, null)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** The sender a row was tapped on (the screen opens its profile); rows call the screen directly, nothing posts here. */
    val senderClickEvent = MutableLiveData<Sender>()

    /** The screen's send button: a reply on the shown comment with the uploaded files; the composer's uploads are cleared once sent. */
    fun sendComment(message: CharSequence) {
        launch { SendSubCommentJob(this@CommentViewModel, message.toString(), { attachmentsLiveData.value = ArrayList() }, {}).run() }
    }

    fun deleteComment(commentId: String) {
        launch { CommentDeleteCoroutine(this@CommentViewModel, commentId).run() }
    }

    /** A like pushed for a comment (SubCommentsHandler kind 1): its stored count; the user's own state only from their own like. */
    fun updateLikeCount(itemId: String, senderId: String, count: Int, created: Boolean, senderReaction: String?,
                        allReactionsByCount: List<com.quaranix.messenger.android.io.model.receive.SocialReactionCount>?) {
        launch {
            val last = commentDaoWrapper.getLikeCountResponse(itemId)
            val own = sharedPrefsStorage.userId == senderId
            commentDaoWrapper.updateLikeCount(itemId, com.quaranix.messenger.android.io.model.receive.LikeCountResponse(
                count = count,
                likedBySender = if (own) created else last?.likedBySender ?: false,
                senderReaction = if (own) senderReaction else last?.senderReaction,
                allReactionsByCount = allReactionsByCount))
        }
    }

    // Pushed comment events (SubCommentsHandler kind 3): a created or edited comment is stored (CommentLikeCountUpdate),
    // a deleted one dropped, a reported one makes the thread load again.
    fun handleCreatedEvent(comment: com.quaranix.messenger.android.io.model.receive.CommentResponse) {
        launch { CommentLikeCountUpdate(this@CommentViewModel, comment).run() }
    }

    fun handleUpdatedEvent(comment: com.quaranix.messenger.android.io.model.receive.CommentResponse) = handleCreatedEvent(comment)

    fun handleDeletedEvent(commentId: String) {
        launch { commentDaoWrapper.deleteById(commentId) }
    }

    fun handleReportedEvent(commentId: String) {
        launch { commentsInteractor.loadSubComments(listOf(this@CommentViewModel.commentId), replaceAll = true) }
    }

    fun translateComment(item: CommentListItem) {
        launch { TranslateCommentJob(item, this@CommentViewModel).run() }
    }

    /** A row's like control (the screen's onPostError): like or unlike, or the reaction toggle. */
    fun errorWhileSendingComment(commentItem: CommentListItem, message: String?, targetType: TargetTypeEnum, targetId: String,
                                 senderId: String, isLiked: Boolean) {
        launch { SubmitCommentJob(this@CommentViewModel, commentItem, targetId, targetType, targetId, senderId, isLiked).run() }
    }

    /**
     * Success and the commenting-locked case are reported only through the two callbacks; this
     * method returns before the send finishes.
     */
    fun sendComment(
        message: String,
        onSuccess: () -> Unit,
        onFreezeCommentIssue: () -> Unit,
    ) {
        launch {
            commentsInteractor.sendComment(commentId, message, onSuccess, onFreezeCommentIssue)
        }
    }

    /** The sub-comment thread's view model from the app graph (AssistedViewModelFactory kind 1): frozen comments lock the input, no writing right makes it read-only. */
    class Factory(private val c: AppComponent) {
        fun create(commentId: String, showFreeze: Boolean, allowWriteComments: Boolean) = CommentViewModel(
            commentId, showFreeze, !allowWriteComments, AppComponent.errorHandlerProvider(c).get(),
            AppComponent.trackingMarkerProvider(c).get(), AppComponent.fileUploaderProvider(c).get(),
            AppComponent.userColorHelperProvider(c).get(), AppComponent.coroutineContextProvider(c).get(),
            AppComponent.mainCoroutineContextProvider(c).get(), AppComponent.contentSyncerProvider(c).get(),
            AppComponent.createUserStore(c), AppComponent.sharedPrefsStorageProvider(c).get(),
            CommentRepository(c.coyoApiInterfaceProvider.get() as CoyoApiInterface, AppComponent.chatDraftRepositoryProvider(c).get(),
                AppComponent.errorHandlerProvider(c).get(), AppComponent.sharedPrefsStorageProvider(c).get(),
                AppComponent.jitTranslationRepository(c).get(), AppComponent.createUserStore(c)),
            AppComponent.commentsLikeRepositoryProvider(c).get(), AppComponent.contactRepository(c),
            AppComponent.analyticsTracker(c).get(), AppComponent.newChatRepository(c), AppComponent.chatDraftRepositoryProvider(c).get(),
            AppComponent.translationsRepositoryProvider(c).get(), AppComponent.helperProvider(c).get(),
            AppComponent.jitTranslationRepository(c).get(), AppComponent.reactionServiceProvider(c).get(),
        )
    }
}
