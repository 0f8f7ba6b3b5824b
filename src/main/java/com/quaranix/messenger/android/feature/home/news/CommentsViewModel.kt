/*
 * Drives a comments screen for one commentable target. setCommentable stores the target and pushes
 * a query into targetIdRequest, and each distinct query yields the comment source, the highlighted
 * id, the commentable flag, the blocked participants and the membership flag. The stored target
 * feeds the permission, like and count texts. Comments are paged 20 at a time from the source the
 * repository returns. Sending, liking, deleting, translating and pushed like updates each launch a
 * coroutine that hands the work to a helper, most of them receiving this view model. The
 * composer's attachments are merged with uploads the database reports as uploaded, and onCleared
 * detaches the topic observers kept in a map.
 */
package com.quaranix.messenger.android.feature.home.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import app.api.JitTranslationRepository
import app.api.LikeRepository
import app.api.ReactionService
import app.api.TranslationsRepository

import app.content.actions.FeatureManager

import app.core.AnalyticsTracker
import app.core.FileHelper
import app.core.TrackingMarker
import app.core.UserColorHelper

import app.db.migration.SharedPrefsStorage

import app.errors.ErrorStateViewModel

import app.feed.CommentRepository
import app.feed.SubscriptionRepository

import app.home.AttachmentViewModelBase

import app.persistence.dao.FileDetailsDao
import app.persistence.dao.NewsDao

import client.connect.RoomSqlFactory
import query.SqlQuery

import app.sync.AttachmentUploadManager
import app.sync.SubscriptionManager
import app.sync.UploadManager
import app.sync.WebSocketTopicSubscription

import app.timeline.CommentDaoImpl
import app.timeline.ContactRepository
import app.timeline.FileUploadRepository
import app.timeline.TimelineItemRepository

import app.wiki.WikiCommentCountLoader

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.UploadState
import app.content.FileUpload
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.toLiveData

import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.content.Contact
import app.content.News
import app.content.TimelineItem
import app.news.CommentDeleter
import app.news.LikeCountUpdater
import app.news.syncLikeState
import common.DialogUiModel
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import app.news.CommentListItem
import app.news.CommentSendCoroutine
import app.news.CommentTarget
import app.news.commentLikeJob
import app.news.commentRefreshJob
import app.news.translateComment
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommentsViewModel(
  val errorHandler: ErrorStateViewModel,
  uniqizer: TrackingMarker,
  fileUploader: UploadManager,
  fileTransferManager: AttachmentUploadManager,
  contactUtils: UserColorHelper,
  dispatcher: CoroutineContext,
  val uiContext: CoroutineContext,
  val webSocketSubscriptionManager: SubscriptionManager,
  val featureManager: FeatureManager,
  val sharedPrefsStorage: SharedPrefsStorage,
  val commentsInteractor: CommentRepository,
  val likesRepository: LikeRepository,
  val contactRepository: ContactRepository,
  attachmentDaoWrapper: FileUploadRepository,
  val commentDaoWrapper: CommentDaoImpl,
  val timelineRepository: TimelineItemRepository,
  val newsDao: NewsDao,
  val wikiAppRepository: WikiCommentCountLoader,
  val fileDetailsDao: FileDetailsDao,
  translationsRepository: TranslationsRepository,
  val mixpanelManager: AnalyticsTracker,
  val commentableRepository: SubscriptionRepository,
  fileHelper: FileHelper,
  val jitTranslationRepository: JitTranslationRepository,
  val socialReactionsRepository: ReactionService,
) : AttachmentViewModelBase(uniqizer, fileUploader, attachmentDaoWrapper, dispatcher, translationsRepository, fileHelper), CoroutineScope {

  /**
   * Starts with the default query so the derived values have an input before any target is set.
   */
  private val targetIdRequest = MutableLiveData<SqlQuery>().apply {
    value = RoomSqlFactory.defaultQuery()
  }

  /**
   * Not deduplicated itself; the two switchMap users below apply distinctUntilChanged, so an equal
   * pair of id and type does not reload participants.
   */
  private val targetKey = targetIdRequest.map { it.entityId to it.targetType }

  val highlightedItem = targetIdRequest.distinctUntilChanged().map { it.entityId }
  /**
   * Each distinct query asks the repository for a new comment source, which comments below pages.
   */
  val commentsLiveData = targetIdRequest.distinctUntilChanged()
    .map { commentsInteractor.loadComments(it.entityId, it.targetType) }
  val loadNewCommentsTrigger = MutableLiveData(false)
  val loadOldCommentsTrigger = MutableLiveData(true)
  val loadDateTrigger = MutableLiveData(false)
  val filteredLiveData = targetIdRequest.distinctUntilChanged()
    .map { commentableRepository.isCommentable(it.entityId, it.targetType) }
  /**
   * The participants are loaded synchronously inside the switchMap function, on the main thread,
   * and only blocked contacts are kept. The result is a fixed LiveData, so it changes only when
   * the key changes.
   */
  val blockedByLiveData =
    targetKey.distinctUntilChanged().switchMap { it.bannedContactsLiveData(contactRepository::loadParticipants) }
  /**
   * True when any participant's id equals the stored user id. For example, participants a and b
   * with stored user id b give true.
   */
  val isAlreadyAMember =
    targetKey.distinctUntilChanged().switchMap { it.firstContactsLiveData(contactRepository::loadParticipants) }
  /**
   * Only the id half of the pair is passed to the loader; the target type is ignored here.
   */
  private fun Pair<String, TargetTypeEnum?>.bannedContactsLiveData(load: (String) -> List<Contact>): LiveData<List<Contact>> =
    MutableLiveData(load(first).filter { it.isBlocked })
  private fun Pair<String, TargetTypeEnum?>.firstContactsLiveData(load: (String) -> List<Contact>): LiveData<Boolean> =
    MutableLiveData(load(first).any { it.id == sharedPrefsStorage.userId })
  val signal = MutableLiveData<Any?>()
  /**
   * Keeps each websocket topic with the observer registered on it, so onCleared can remove exactly
   * those observers.
   */
  private val observers = mutableMapOf<WebSocketTopicSubscription, Observer<Any?>>()
  val lockedMessage = getLiveString(R.string.shared_commenting_locked)
  /**
   * Its current value is what a failed send copies into toastMessage.
   */
  val errorMessage = getLiveString(R.string.shared_something_went_wrong)

  /** The target the screen shows (CommentsFragment.setCommentable); the send and refresh jobs read it. */
  val commentContextLiveData = MutableLiveData<CommentTarget>()
  /**
   * Twenty items per page. A new comment source replaces the whole paged list through switchMap.
   */
  val comments: LiveData<PagedList<CommentListItem>> = commentsLiveData.switchMap { LivePagedListBuilder(it, 20).build() }
  /**
   * A null permissions object counts as no permission, so the flag is false.
   */
  val canComment = commentContextLiveData.map { it.permissions?.comment == true }
  val canLike = commentContextLiveData.map { it.permissions?.like == true }
  /**
   * Only News and TimelineItem targets carry like counts. Any other target gives false here and
   * "0" below.
   */
  val isLiked = commentContextLiveData.map { likeCount(it)?.likedBySender == true }
  val likeCountText = commentContextLiveData.map { (likeCount(it)?.count ?: 0).toString() }
  /**
   * Tries News first, then TimelineItem, else 0. A TimelineItem with 5 comments gives "5".
   */
  val commentCountText = commentContextLiveData.map {
    ((it as? News)?.commentCount ?: (it as? TimelineItem)?.commentCount ?: 0).toString()
  }
  /** Shown above the list; no state of the first commit sets it. */
  val isOverlayVisible = MutableLiveData(false)
  /**
   * True from the start of a send until one of its two callbacks clears it.
   */
  val isSending = MutableLiveData(false)
  val commentSent = MutableLiveData<Unit>()
  val toastMessage = MutableLiveData<String>()
  /** A message shown when the list is scrolled to the newest comment (CommentsEventHandler 3). */
  val scrollToBottomEvent = MutableLiveData<String>()
  /** The live comment topics' events (SwitchObserver kind 14 hands each one on). */
  val webSocketEvents = MutableLiveData<app.event.types.WebSocketEvent>()

  /**
   * Returns null for a target that is neither News nor TimelineItem.
   */
  private fun likeCount(target: CommentTarget) =
    (target as? News)?.likeCountResponse ?: (target as? TimelineItem)?.likeCountResponse

  /** Whether the user follows the comments of the target shown. */
  fun isSubscribed() = commentContextLiveData.value?.subscribedForNotifications == true

  /**
   * The target is stored first so the permission and like values update. The query then reloads
   * the list, and finally the refresh job receives the target directly.
   */
  fun setCommentable(target: CommentTarget) {
    commentContextLiveData.value = target
    targetIdRequest.value = SqlQuery(target.realTargetId, target.targetType)
    launch { commentRefreshJob(this@CommentsViewModel, target) }
  }

  fun sendComment(target: CommentTarget, message: String) {
    commentContextLiveData.value = target
    isSending.value = true
    launch {
      // Both callbacks clear isSending. Success also emits commentSent, and failure shows the
      // generic error text as a toast.
      CommentSendCoroutine(this@CommentsViewModel, message, { isSending.value = false; commentSent.value = Unit }, {
        isSending.value = false
        toastMessage.value = errorMessage.value
      })()
    }
  }

  fun commentLike(targetType: TargetTypeEnum, targetId: String, userId: String, item: CommentListItem, reaction: String?, like: Boolean) {
    // targetId is passed to the job twice, once in the position after targetType.
    launch { commentLikeJob(this@CommentsViewModel, item, targetId, targetType, targetId, userId, like) }
  }

  fun deleteComment(commentId: String) {
    launch { CommentDeleter(this@CommentsViewModel, commentId).delete() }
  }

  /** Dialogs the screen shows while its flag is on (CommentsEventHandler 0). */
  val dialogEvents = MutableLiveData<DialogUiModel>()

  /** A like pushed for a target (websocket): merged into its stored like counts. */
  fun updateLikeCount(targetId: String, targetType: TargetTypeEnum, senderId: String?, count: Int, created: Boolean,
                      senderReaction: String?, reactions: List<SocialReactionCount>?) {
    // Null reactions become an empty list before they are merged.
    launch { syncLikeState(targetType, targetId, senderId, count, created, senderReaction, reactions.orEmpty()) }
  }

  /** A like pushed for a comment: its stored like count, keeping the current user's own state. */
  fun updateCommentLike(commentId: String, senderId: String, count: Int, created: Boolean, senderReaction: String?,
                        reactions: List<SocialReactionCount>?) {
    // Reactions are passed on as received, so they may be null here.
    launch { LikeCountUpdater(this@CommentsViewModel, commentId, senderId, created, senderReaction, count, reactions).update() }
  }

  /** Drops the composer's pending uploads (after a send). */
  fun clearAll() {
    // A new empty list also makes composerUploads re-merge to empty.
    attachmentsLiveData.value = ArrayList()
  }

  /** The composer's uploads in the states the upload queue stores (UploadManager sets UPLOADED): Send waits for them. */
  val composerUploads = MediatorLiveData<ArrayList<FileUpload>>().apply {
    // The latest uploaded rows from the database, read by merge.
    var stored = emptyList<FileUpload>()
    // Keeps the composer's order and count, taking a stored upload with the same uploadId in place
    // of each entry. For example, composer [a pending, b] with stored [a uploaded] gives [a
    // uploaded, b].
    fun merge() { value = ArrayList(attachmentsLiveData.value.orEmpty().map { upload -> stored.find { it.uploadId == upload.uploadId } ?: upload }) }
    addSource(attachmentsLiveData) { merge() }
    // Re-merges whenever the set of uploaded rows changes, so a finished upload replaces its
    // pending entry.
    addSource(attachmentDaoWrapper.fileUploadDao.observeFileUploadsByState(UploadState.UPLOADED.name).toLiveData()) { stored = it; merge() }
  }

  /** The comment whose translation the user toggled. */
  fun setSelectedComment(item: CommentListItem) {
    launch { translateComment(item) }
  }

  /**
   * Base cleanup runs first, then this view model's own observers are detached.
   */
  override fun onCleared() {
    super.onCleared()
    // Detach the topic observers registered by this view model.
    for (topic in observers.keys) {
      val observer = observers[topic]
      if (observer != null) {
        // removeObserver only takes effect on the LiveData instance the observer was added to,
        // which is the one observe returns for the topic.
        webSocketSubscriptionManager.observe(topic).removeObserver(observer)
      }
    }
    // Cleared after the loop rather than during it, so the iteration over keys is not modified
    // while it runs.
    observers.clear()
  }

  /**
   * Sends straight through the repository with an index, a reply flag and attachments. Unlike the
   * other overload, it does not touch isSending, commentSent or toastMessage.
   */
  fun sendComment(
    itemId: String,
    targetType: TargetTypeEnum,
    senderId: String,
    index: Int,
    reply: Boolean,
    message: String?,
    attachments: List<*>?,
  ) {
    launch {
      commentsInteractor.sendComment(targetType, itemId, senderId, reply, message, index, attachments)
    }
  }

}
