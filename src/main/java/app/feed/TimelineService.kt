/*
 * Keeps the locally stored timeline in step with the server: fetch methods call the API and, when
 * a body comes back, write the items to TimelineItemRepository together with bookmarks, read
 * confirmations, story targets and translation language mappings. fetchTimeline is the hub: after
 * saving a page it hands the items to refreshArticleDetails for blog and wiki items, to
 * refreshItemsByType for like and comment counts, and to the subscription repository. Action
 * methods such as posting, deleting, bookmarking, subscribing and voting call the API first and
 * then patch the stored item. Many methods catch any exception, pass it to ErrorStateViewModel and
 * return null or nothing, while others, such as the translate methods, markStoryRead and
 * fetchBookmarks, let exceptions reach the caller.
 */
package app.feed

import app.api.JitTranslationRepository
import app.content.TimelineItem
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.timeline.TimelineItemRepository
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkContent
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.Language
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.model.send.WebPreviewsRequest
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import com.quaranix.messenger.android.io.persistence.data.BookmarkHeader
import com.quaranix.messenger.android.io.persistence.data.Subscription
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import retrofit2.Response
import java.util.Locale
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.CommentResponse

/**
 * Connects one API client to the local repositories and preferences; every constructor property is
 * a read-only reference and the companion lists are immutable, so all cached state lives in the
 * repositories and in SharedPrefsStorage.
 */
class TimelineService(
    private val coyoApiInterface: CoyoApiInterface,
    private val errorHandler: ErrorStateViewModel,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val timelineRepository: TimelineItemRepository,
    private val commentableRepository: SubscriptionRepository,
    private val jitTranslationRepository: JitTranslationRepository,
    private val featureManager: FeatureManager
) {
    /**
     * Fetches details for each item one request at a time, in list order, and stores the returned
     * subscription info and permissions. A 404 stores an empty PermissionsResponse in place of the
     * item's permissions, while any other failed status leaves the item untouched. There is no
     * catch here, so an exception from one request stops the loop and propagates; when called from
     * fetchTimeline or fetchTimelineItem it ends in their catch.
     */
    suspend fun refreshArticleDetails(items: List<TimelineItem>) {
        for (item in items) {
            // The path segment is the item type's name in lower case, e.g. BLOG gives "blog".
            val typeString = item.itemType.name.lowercase(Locale.US)
            // Sender, app and article ids are passed as null when the item has no data or article.
            val senderId = item.data?.article?.sender?.id
            val timelineId = item.data?.article?.app?.id
            val articleId = item.data?.article?.id
            val response = coyoApiInterface.getArticleDetails(typeString, senderId, timelineId, articleId, "*")
            // When response.isSuccessful holds but the body is null, the item is left unchanged.
            if (response.isSuccessful) {
                val details = ResponseUtils.bodyOrNull<BlogItemDetailResponse>(response)
                if (details != null) {
                    // Only subscriptionInfo is copied onto the article; if the item's data is
                    // null, updatedData is null as well and the item is saved with null data.
                    val updatedArticle = item.data?.article?.copy(
                        subscriptionInfo = details.subscriptionInfo
                    )
                    val updatedData = item.data?.copy(article = updatedArticle)
                    timelineRepository.updatePermissions(
                        item.copy(data = updatedData),
                        details.permissionsResponse
                    )
                }
            } else if (response.code() == 404) {
                timelineRepository.updatePermissions(
                    item,
                    PermissionsResponse()
                )
            }
        }
    }

    /**
     * Creates a post on the server and, when a body comes back, caches it under the first
     * recipient's timeline and sets its flag. A missing body skips the local save, but the
     * response is still returned, so callers must check isSuccessful themselves. An empty
     * recipientIds makes first() throw after the create call has already returned; the catch
     * reports that exception and the method returns null.
     */
    suspend fun createPost(
        authorId: String,
        recipientIds: List<String>,
        message: String,
        attachments: List<SendMessageRequest.Attachment>,
        webPreviews: List<LinkPreviewResponse>?
    ): Response<TimelineItemResponse>? {
        return try {
            val response = coyoApiInterface.createTimelineItem(
                CreateTimelinePostRequest(
                    authorId,
                    TimelineMessageData(message),
                    recipientIds,
                    false,
                    null,
                    "POST".lowercase(Locale.US),
                    attachments,
                    emptyList(),
                    WebPreviewsRequest(null, webPreviews)
                ),
                "*"
            )
            val item = ResponseUtils.bodyOrNull<TimelineItemResponse>(response)
            if (item != null) {
                // Language mappings are fetched for this one item id whether or not JIT
                // translation is enabled.
                val languageMappings = jitTranslationRepository.getLanguagesMapping(
                    TargetTypeEnum.TIMELINE_ITEM.name,
                    listOf(item.id)
                )
                timelineRepository.saveTimelineItems(
                    listOf(item),
                    recipientIds.first(),
                    true,
                    null,
                    null,
                    null,
                    languageMappings,
                    sharedPrefsStorage.contentLanguage,
                    sharedPrefsStorage.activeLanguages
                )
                // The flag is set after the save so that it applies to the row just written;
                // saveTimelineItem repeats the same save-then-flag order.
                timelineRepository.timelineItemDao.onFlagChanged(item.id, true)
            }
            response
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * A non-success status is turned into an exception, so the local row is removed only after the
     * server confirms. That exception goes to errorHandler and the method returns null rather than
     * the error response.
     */
    suspend fun deletePost(postId: String): Response<Void>? {
        return try {
            val response = coyoApiInterface.deletePost(postId)
            if (!response.isSuccessful) {
                throw IllegalArgumentException("Couldn't delete post")
            }
            timelineRepository.deleteById(postId)
            response
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * Looks up bookmarks for a whole page in one request. Blog items are looked up by their
     * relevant share's id and every other type by its own id, e.g. [BLOG shared as s1, POST p2]
     * sends [s1, p2]; a blog without a share contributes "". The status code is not checked: a
     * null body gives an empty list, and exceptions propagate.
     */
    suspend fun fetchBookmarks(items: List<TimelineItemResponse>): List<BookmarkResponse> {
        val bookmarks = mutableListOf<BookmarkResponse>()
        val timelineIds = items.map { timelineItem ->
            if (timelineItem.itemType == TimelineItemType.BLOG) {
                timelineItem.relevantShare?.id.orEmpty()
            } else {
                timelineItem.id
            }
        }
        val bookmarkResponse = coyoApiInterface.getBookmark(timelineIds)
        val bookmarkContent: BookmarkContent? = bookmarkResponse.body()
        bookmarkContent?.content?.let { bookmarks.addAll(it) }
        return bookmarks
    }

    suspend fun loadNewItems(
        channelId: String,
        page: Int?,
        size: Int?
    ): Response<ContentResponse<TimelineItemResponse>>? {
        return try {
            // Read before anything is written, so the value reflects the cache as it stood before
            // this refresh.
            val lastUpdatedAt = timelineRepository.getLastUpdatedAt()
            val response = coyoApiInterface.getNewTimelineItems(
                channelId,
                "personal",
                "",
                page,
                size,
                0,
                lastUpdatedAt,
                "like,comment,delete"
            )
            if (!response.isSuccessful) {
                // The exception is referenced as an object, not constructed; the catch reports it
                // and returns null, so the reload below is skipped.
                throw UnsuccessfulRequestException
            }
            // The stored timeline is cleared by the full reload below, and only after the
            // new-items call has gone through, so a failed request leaves the cached items in place.
            // The response returned is the full personal timeline reload, not the new-items
            // response. page and size apply only to the new-items request.
            fetchTimeline(channelId, getFromHomePage = true, classCode = "", filter = "personal")
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /** The API, as the timeline's permission checks call it. */
    fun getApi() = coyoApiInterface

    /** A shared community's, page's or event's id by its slug: the id its permissions request answers ("" if none). */
    suspend fun getTimelineItemId(slug: String, itemType: TimelineItemType): String {
        // COMMUNITY maps to "workspaces" and EVENT to "events"; every other type, whatever it is,
        // falls back to "pages".
        val type = when (itemType) {
            TimelineItemType.COMMUNITY -> "workspaces"
            TimelineItemType.EVENT -> "events"
            else -> "pages"
        }
        // The body is read as an untyped map. A null body, a body that is not a map, or an "id"
        // that is missing or not a string all give "". Exceptions propagate.
        return ((coyoApiInterface.getTimelineItemPermission(type, slug).body() as? Map<*, *>)?.get("id") as? String).orEmpty()
    }

    /**
     * Returns the count response without checking its status; only a thrown exception turns into
     * null.
     */
    suspend fun fetchNewItemsCount(senderId: String): Response<Int>? {
        return try {
            coyoApiInterface.getNewTimelineItemsCount(senderId)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * Only items whose data is marked readConfirmation are queried, by their remoteReference
     * values. A null list, or a list with no such items, returns an empty map without making a
     * request. Exceptions propagate.
     */
    suspend fun fetchReadConfirmations(items: List<TimelineItemResponse>?): Map<String, Boolean>? {
        val confirmations = mutableMapOf<String, Boolean>()
        val timelineItems = items ?: return confirmations
        val unreadItems = timelineItems.filter { it.data?.readConfirmation == true }
        val timelineIds = unreadItems.map { it.remoteReference }
        if (timelineIds.isEmpty()) return confirmations
        val response = coyoApiInterface.getReadConfirmation(timelineIds)
        // When response.isSuccessful does not hold, the result is an empty map. The body itself can still
        // be null.
        return if (response.isSuccessful) {
            response.body()
        } else {
            confirmations
        }
    }

    /**
     * Sends the remoteReference of every item, not only story posts, and makes the request even
     * for an empty list. The result is null when bodyOrNull yields null, and exceptions propagate.
     */
    suspend fun fetchStoryTargets(items: List<TimelineItemResponse>): List<StoryTargetItemResponse>? {
        val timelineIds = items.map { it.remoteReference }
        val response = coyoApiInterface.getStoryTarget(timelineIds)
        return ResponseUtils.bodyOrNull(response)
    }

    /** The sender timeline's next page after the [loaded] items stored for it (8 a page). */
    suspend fun fetchSenderTimeline(senderId: String, loaded: Int, getFromHomePage: Boolean, senderSlug: String?, slug: String?) =
        fetchTimeline(senderId, page = loaded / 8, getFromHomePage = getFromHomePage)

    /**
     * Loads one page and then enriches and stores it in a fixed order. Bookmarks and read
     * confirmations are fetched before the optional cache clear, so an exception from either
     * leaves the cache intact. Story targets and mappings follow, all items are saved in one call,
     * and then blog and wiki details, like and comment counts and subscriptions are refreshed.
     * Defaults are page 0, size 8 and filter "sender".
     */
    suspend fun fetchTimeline(
        senderId: String,
        page: Int? = 0,
        size: Int? = 8,
        pageSize: Int? = 0,
        getFromHomePage: Boolean = false,
        classCode: String? = "",
        filter: String = "sender"
    ): Response<ContentResponse<TimelineItemResponse>>? {
        return try {
            // The personal filter adds "story-post" and "insights-survey" to the seven default
            // types, and the kudos preference then appends "praise". For example, personal with
            // kudos sends ten types, and sender without kudos sends seven.
            val baseTypes = if (filter == "personal") personalTypes else defaultTypes
            // The kudos preference is read through featureManager's storage on every call and
            // defaults to false.
            val types = if (featureManager.sharedPrefsStorage.rxPreferences.booleanPref("key_kudos", false).get()) {
                baseTypes + praiseTypes
            } else {
                baseTypes
            }
            val response = coyoApiInterface.getTimeline(senderId, filter, classCode, types, page, size, pageSize, "like,comment,delete")
            // A failed call or null body gives an empty list, so the steps below still run, with
            // no items, instead of stopping.
            val items = ResponseUtils.bodyOrNull<ContentResponse<TimelineItemResponse>>(response)?.content ?: emptyList()
            val bookmarks = fetchBookmarks(items)
            val readConfirmations = fetchReadConfirmations(items)
            if (getFromHomePage && response.isSuccessful) {
                timelineRepository.clearTimeline(senderId)
            }
            val storyTargets = fetchStoryTargets(items)
            // Stays empty when JIT translation is off, so items are then saved with no mappings.
            val languageMappings = mutableMapOf<String, LanguageMapping>()
            if (featureManager.isJitTranslationEnabled()) {
                // POST and PRAISE items are looked up by their id, and story posts below by their
                // remoteReference.
                val articleItems = items.filter {
                    it.itemType == TimelineItemType.POST || it.itemType == TimelineItemType.PRAISE
                }
                val articleIds = articleItems.map { it.id }
                val articleMappings = jitTranslationRepository.getLanguagesMapping(
                    TargetTypeEnum.TIMELINE_ITEM.name,
                    articleIds
                )
                languageMappings.putAll(articleMappings)
                val storyItems = items.filter { it.itemType == TimelineItemType.STORY_POST }
                // A story with no remoteReference is sent as "".
                val storyIds = storyItems.map { it.remoteReference.orEmpty() }
                val storyMappings = jitTranslationRepository.getStoryLanguagesMapping(storyIds)
                // Each story translation becomes a language mapping keyed by its own id
                languageMappings.putAll(
                    storyMappings.mapValues { (key, value) ->
                        LanguageMapping(mapOf(key to Language(emptyList(), value)))
                    }
                )
            }
            // The third argument is false for a fetched page; createPost and saveTimelineItem pass
            // true and then set the item's flag themselves.
            timelineRepository.saveTimelineItems(
                items,
                senderId,
                false,
                bookmarks,
                readConfirmations,
                storyTargets,
                languageMappings,
                sharedPrefsStorage.contentLanguage,
                sharedPrefsStorage.activeLanguages
            )
            // Only WIKI and BLOG items get article details. Each of the three refreshes converts
            // the items with toTimelineItem separately.
            val articleItems = items.filter {
                it.itemType == TimelineItemType.WIKI || it.itemType == TimelineItemType.BLOG
            }
            refreshArticleDetails(articleItems.map { it.toTimelineItem() })
            // Counts and subscriptions are refreshed after the save, against the ids just stored.
            refreshItemsByType(items.map { it.toTimelineItem() })
            commentableRepository.refreshSubscriptions(items.map { it.toTimelineItem() })
            response
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * Loads a single item, caches it with its mappings, and then refreshes its details, poll data,
     * counts and subscriptions. Unlike fetchTimeline it loads poll data, but it never clears the
     * cache or fetches bookmarks, read confirmations or story targets. A null body returns the
     * response at once, without saving anything.
     */
    suspend fun fetchTimelineItem(
        timelineId: String,
        senderId: String?
    ): Response<TimelineItemResponse>? {
        return try {
            // When the sender is the current user the filter is "PERSONAL" in upper case; for
            // anyone else it is "sender" in lower case.
            val filter = if (senderId == sharedPrefsStorage.userId) {
                "personal".uppercase(Locale.US)
            } else {
                "sender"
            }
            val response = coyoApiInterface.getTimelineItem(timelineId, senderId, filter, "comment,like,delete")
            val item = ResponseUtils.bodyOrNull<TimelineItemResponse>(response) ?: return response
            var languageMappings: Map<String, LanguageMapping> = emptyMap()
            if (featureManager.isJitTranslationEnabled()) {
                // A non-story item is looked up by its id. A story is looked up by its
                // remoteReference, and each result is wrapped into a LanguageMapping keyed by that
                // id, the same way fetchTimeline does.
                languageMappings = if (item.itemType != TimelineItemType.STORY_POST) {
                    jitTranslationRepository.getLanguagesMapping(
                        TargetTypeEnum.TIMELINE_ITEM.name,
                        listOf(item.id)
                    )
                } else {
                    jitTranslationRepository.getStoryLanguagesMapping(listOf(item.remoteReference.orEmpty()))
                        .mapValues { (key, value) ->
                            LanguageMapping(mapOf(key to Language(emptyList(), value)))
                        }
                }
            }
            timelineRepository.saveTimelineItems(
                listOf(item),
                senderId.orEmpty(),
                false,
                null,
                null,
                null,
                languageMappings,
                sharedPrefsStorage.contentLanguage,
                sharedPrefsStorage.activeLanguages
            )
            if (item.itemType == TimelineItemType.WIKI || item.itemType == TimelineItemType.BLOG) {
                refreshArticleDetails(listOf(item.toTimelineItem()))
            }
            loadPollDataForItems(listOf(item.toTimelineItem()))
            refreshItemsByType(listOf(item.toTimelineItem()))
            commentableRepository.refreshSubscriptions(listOf(item.toTimelineItem()))
            response
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * Has no catch, so an exception from the request propagates to the caller instead of going to
     * errorHandler.
     */
    suspend fun markStoryRead(storyId: String): Boolean {
        val response = coyoApiInterface.postReadConfirmation(storyId)
        // The story is marked read locally only when response.isSuccessful holds. The same check decides
        // the return value.
        if (response.isSuccessful) {
            timelineRepository.markStoryAsRead(storyId)
        }
        return response.isSuccessful
    }

    /**
     * Returns the raw response without checking its status or caching anything; only exceptions
     * become null.
     */
    suspend fun fetchShareItem(shareId: String): Response<Any>? {
        return try {
            coyoApiInterface.readShareTimelineItem(shareId)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * Same pattern as fetchShareItem: raw response, nothing cached, and null only on an exception.
     */
    suspend fun fetchItem(timelineId: String): Response<Any>? {
        return try {
            coyoApiInterface.readTimelineItem(timelineId)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * Sends isReported and the message unchanged in the request body. Nothing is changed locally,
     * whatever the response.
     */
    suspend fun reportItem(
        itemId: String,
        itemType: TargetTypeEnum,
        message: String,
        isReported: Boolean
    ): Response<Any>? {
        return try {
            coyoApiInterface.reportItem(ReportItemRequest(itemId, itemType, message, isReported))
        } catch (e: Exception) {
            errorHandler.handleError(e)
            null
        }
    }

    /**
     * Caches a single item the same way createPost does: mappings are always fetched, the item is
     * saved with true, and its flag is then set. There is no catch, so exceptions propagate.
     */
    suspend fun saveTimelineItem(channelId: String, item: TimelineItemResponse) {
        val languageMappings = jitTranslationRepository.getLanguagesMapping(
            TargetTypeEnum.TIMELINE_ITEM.name,
            listOf(item.id)
        )
        timelineRepository.saveTimelineItems(
            listOf(item),
            channelId,
            true,
            null,
            null,
            null,
            languageMappings,
            sharedPrefsStorage.contentLanguage,
            sharedPrefsStorage.activeLanguages
        )
        timelineRepository.timelineItemDao.onFlagChanged(item.id, true)
    }

    /**
     * After a successful vote the poll data is reloaded from the server rather than patched
     * locally. A failed status does nothing and reports no error.
     */
    suspend fun submitPoll(item: TimelineItem, value: Int) {
        try {
            val response = coyoApiInterface.submitPollSection(item.id, value)
            if (response.isSuccessful) {
                loadPollData(item)
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Does nothing unless isSaved is true; the item's savedBookmark then decides the direction.
     * The local bookmarked flag is changed before the request and is not restored if the request
     * fails; only the stored bookmark id waits for a successful response.
     */
    suspend fun toggleBookmark(item: TimelineItem, isSaved: Boolean) {
        if (isSaved) {
            try {
                val relevantShare = item.relevantShareResponse
                // A share-backed item is bookmarked through its share id, e.g. a blog shared as s1
                // is bookmarked as s1.
                val targetId = if (relevantShare != null) relevantShare.id else item.id
                if (!item.savedBookmark) {
                    timelineRepository.setBookmarked(item.id, true)
                    val bookmarkTargetId = targetId ?: ""
                    // BLOG, WIKI, SHARE, PAGE and EVENT are bookmarked as TIMELINE_SHARE; every
                    // other type is bookmarked as TIMELINE_ITEM.
                    val targetType = when (item.itemType) {
                        TimelineItemType.BLOG,
                        TimelineItemType.WIKI,
                        TimelineItemType.SHARE,
                        TimelineItemType.PAGE,
                        TimelineItemType.EVENT -> TargetTypeEnum.TIMELINE_SHARE
                        else -> TargetTypeEnum.TIMELINE_ITEM
                    }
                    val payload = BookmarkHeader(
                        null,
                        bookmarkTargetId,
                        targetType.value,
                        sharedPrefsStorage.userId
                    )
                    val response = coyoApiInterface.bookmarkToTarget(payload)
                    // bookmarkId may be null even when response.isSuccessful holds. It is stored as is
                    // and later read through toString().
                    val bookmarkId = ResponseUtils.bodyOrNull<BookmarkResponse>(response)?.id
                    if (response.isSuccessful) {
                        timelineRepository.setBookmarkId(item.id, bookmarkId)
                    }
                } else {
                    timelineRepository.setBookmarked(item.id, false)
                    // Removal sends the stored bookmark id and the item's own targetType, not the
                    // type mapping used when adding.
                    val response = coyoApiInterface.unsubscribeBookMark(
                        item.bookMarkId.toString(),
                        targetId.toString(),
                        item.targetType.value
                    )
                    if (response.isSuccessful) {
                        // A removed bookmark's id is stored as "", not as null.
                        timelineRepository.setBookmarkId(item.id, "")
                    }
                }
            } catch (e: Exception) {
                errorHandler.handleError(e)
            }
        }
    }

    /**
     * Subscribes or unsubscribes the current user for realTargetId, depending on
     * subscribedForNotifications. If the item has no senderId, the !! throws; the catch reports it
     * and nothing changes.
     */
    suspend fun toggleSubscription(item: TimelineItem) {
        try {
            val selfUserId = sharedPrefsStorage.userId
            if (item.subscribedForNotifications) {
                // The local flag changes only when response.isSuccessful holds, unlike the bookmark
                // toggle.
                val response = coyoApiInterface.unsubscribeFromTarget(selfUserId, item.realTargetId)
                if (response.isSuccessful) {
                    timelineRepository.timelineItemDao.onFlagChanged(item.id, false)
                }
            } else {
                val payload = Subscription(
                    null,
                    item.senderId!!,
                    item.realTargetId,
                    item.targetType.value,
                    null
                )
                val response = coyoApiInterface.subscribeToTarget(selfUserId, payload)
                if (response.isSuccessful) {
                    timelineRepository.timelineItemDao.onFlagChanged(item.id, true)
                }
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Story posts translate their title, excerpt and HTML content; every other type translates
     * only its message. A missing row or null data does nothing.
     */
    suspend fun translateItem(timelineId: String) {
        val item = timelineRepository.getTimelineItem(timelineId)?.timelineItem
        if (item != null && item.itemType == TimelineItemType.STORY_POST) {
            item.data?.let { translateContent(timelineId, it) }
        } else if (item != null) {
            item.data?.let { translateTitle(timelineId, it) }
        }
    }

    /**
     * Works as a three-state toggle. With no cached translation it fetches one, stores it and
     * shows it; while a translation is shown it restores originalMessage; otherwise it shows the
     * cached translation again. Only the first call reaches the translation service, e.g. three
     * calls give fetched translation, original, then cached translation.
     */
    suspend fun translateTitle(timelineId: String, timelineData: TimelineData) {
        if (timelineData.messageTranslation.isNullOrEmpty()) {
            val translatedText = jitTranslationRepository.translate(
                timelineId,
                "MESSAGE".lowercase(),
                timelineData.message.orEmpty()
            )
            // A null result leaves the data unchanged, so the next call tries to fetch again.
            if (translatedText != null) {
                val updatedData = timelineData.copy(
                    message = translatedText.translation,
                    messageTranslation = translatedText.translation,
                    originalMessage = timelineData.message,
                    isTranslationDisplayed = true
                )
                timelineRepository.updateTimelineData(timelineId, updatedData)
            }
        } else if (timelineData.isTranslationDisplayed) {
            val updatedData = timelineData.copy(
                message = timelineData.originalMessage,
                isTranslationDisplayed = false
            )
            timelineRepository.updateTimelineData(timelineId, updatedData)
        } else {
            val updatedData = timelineData.copy(
                message = timelineData.messageTranslation,
                isTranslationDisplayed = true
            )
            timelineRepository.updateTimelineData(timelineId, updatedData)
        }
    }

    /**
     * Works as the same toggle as translateTitle, but for title, excerpt and content together. A
     * fetch happens only while both contentTranslation and titleTranslation are empty. The three
     * parts are joined into one HTML string so that a single request translates them all, and the
     * result is then split back apart.
     */
    suspend fun translateContent(timelineId: String, timelineData: TimelineData) {
        if (timelineData.contentTranslation.isNullOrEmpty() && timelineData.titleTranslation.isNullOrEmpty()) {
            // For example, title T, excerpt E and content <ul>..</ul> give
            // <h3>T</h3><p>E</p><ul>..</ul>. After translation, the first h3 becomes the title,
            // the first p the excerpt, and everything after that p the content.
            val html = "<h3>${timelineData.title}</h3>" +
                "<p>${timelineData.excerpt}</p>" +
                timelineData.content
            val translatedText = jitTranslationRepository.translateMessage(
                "HTML",
                html
            )
            // A null result returns without changing anything.
            val translation = translatedText?.translation ?: return
            val document = org.jsoup.Jsoup.parse(translation)
            val originalTitle = timelineData.title
            // jsoup's expectFirst throws when the translated HTML has no h3 or p. Nothing catches
            // it here, so the exception reaches the caller and nothing is stored.
            val titleTranslation = document.expectFirst("h3").text()
            val title = document.expectFirst("h3").text()
            val originalExcerpt = timelineData.excerpt
            val excerptTranslation = document.expectFirst("p").text()
            val excerpt = document.expectFirst("p").text()
            val originalContent = timelineData.content
            // The content is the outer HTML of every element after the excerpt paragraph,
            // concatenated in order.
            val contentTranslation = nextElementSiblings(document.expectFirst("p")).outerHtml()
            val updatedData = timelineData.copy(
                content = nextElementSiblings(document.expectFirst("p")).outerHtml(),
                isTranslationDisplayed = true,
                title = title,
                titleTranslation = titleTranslation,
                originalTitle = originalTitle,
                contentTranslation = contentTranslation,
                originalContent = originalContent,
                excerpt = excerpt,
                excerptTranslation = excerptTranslation,
                originalExcerpt = originalExcerpt
            )
            timelineRepository.updateTimelineData(timelineId, updatedData)
        } else if (timelineData.isTranslationDisplayed) {
            // Restores all three originals together; the cached translations stay, so the next
            // call can show them without a request.
            val updatedData = timelineData.copy(
                content = timelineData.originalContent,
                isTranslationDisplayed = false,
                title = timelineData.originalTitle,
                excerpt = timelineData.originalExcerpt
            )
            timelineRepository.updateTimelineData(timelineId, updatedData)
        } else {
            val updatedData = timelineData.copy(
                content = timelineData.contentTranslation,
                isTranslationDisplayed = true,
                title = timelineData.titleTranslation,
                excerpt = timelineData.excerptTranslation
            )
            timelineRepository.updateTimelineData(timelineId, updatedData)
        }
    }

    // Collects the elements that follow the given element under its parent
    private fun nextElementSiblings(element: Element): Elements {
        // Walks forward from the element through its parent's children one index at a time,
        // collecting each following sibling until the last child is reached. For example, body
        // children [h3, p, ul, div] starting from p give [ul, div]. An element with no parent, or
        // one that is the last child, gives an empty list.
        var siblings = Elements()
        if (element.parent() != null) {
            siblings.add(element as Element)
            val following = Elements()
            for (start in siblings) {
                var current: Element = start
                while (true) {
                    val parent = current.parent()
                    val next: Element? = if (parent != null) {
                        val children = (parent as Element).children()
                        // indexOf scans the children on every step, so the walk is quadratic in
                        // the number of siblings.
                        val index = children.indexOf(current)
                        if (children.size > index + 1) children[index + 1] as Element else null
                    } else {
                        null
                    }
                    if (next == null) {
                        break
                    }
                    following.add(next)
                    current = next
                }
            }
            siblings = following
        }
        return siblings
    }

    /**
     * Fetches comment counts for the given ids and stores each count's totalElements against the
     * matching item. Keys with no matching item are skipped, and a null body updates nothing.
     */
    suspend fun updateCommentCounts(
        items: List<TimelineItem>,
        author: TargetTypeEnum,
        itemIds: List<String>
    ) {
        try {
            val response = coyoApiInterface.getCommentCounts(author.value, sharedPrefsStorage.userId, itemIds)
            val commentCounts = ResponseUtils.bodyOrNull<Map<String, ContentResponse<CommentResponse>>>(response)
            when (author) {
                // For blog and wiki articles the response keys are article ids, so the item is
                // found through data.article.id but updated under its own timeline id.
                TargetTypeEnum.WIKI_ARTICLE, TargetTypeEnum.BLOG_ARTICLE -> {
                    commentCounts?.forEach { (id, count) ->
                        items.find { it.data?.article?.id == id }?.let {
                            timelineRepository.updateCommentCount(count.totalElements, it.id)
                        }
                    }
                }
                else -> {
                    // For every other target the keys are timeline item ids and are matched
                    // directly.
                    commentCounts?.forEach { (id, count) ->
                        items.find { it.id == id }?.let {
                            timelineRepository.updateCommentCount(count.totalElements, it.id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Uses the same key matching as updateCommentCounts. getReactions is called when the reactions
     * feature is on and getLikes otherwise; both bodies are read as a LikeCountResponse per id.
     */
    suspend fun updateLikeCounts(
        items: List<TimelineItem>,
        author: TargetTypeEnum,
        itemIds: ArrayList<String>
    ) {
        try {
            val response = if (featureManager.isReactionsEnabled()) {
                coyoApiInterface.getReactions(author.value, sharedPrefsStorage.userId, itemIds)
            } else {
                coyoApiInterface.getLikes(author.value, sharedPrefsStorage.userId, itemIds)
            }
            val likeCounts = ResponseUtils.bodyOrNull<Map<String, LikeCountResponse>>(response)
            when (author) {
                TargetTypeEnum.WIKI_ARTICLE, TargetTypeEnum.BLOG_ARTICLE -> {
                    likeCounts?.forEach { (id, count) ->
                        items.find { it.data?.article?.id == id }?.let {
                            timelineRepository.updateLikeCount(it.id, count)
                        }
                    }
                }
                else -> {
                    likeCounts?.forEach { (id, count) ->
                        items.find { it.id == id }?.let {
                            timelineRepository.updateLikeCount(it.id, count)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Groups the items by type, so each type costs one like request and one comment request. For
     * example, 3 posts, 1 praise and 2 blogs form three groups and make six requests; POST and
     * PRAISE stay separate groups even though both use TIMELINE_ITEM. Both update methods catch
     * their own errors, so one failing group does not stop the others.
     */
    suspend fun refreshItemsByType(items: List<TimelineItem>) {
        val groupedItems = items.groupBy { it.itemType }
        for ((type, groupedList) in groupedItems) {
            when (type) {
                TimelineItemType.BLOG -> {
                    // Blog and wiki counts are requested by article id, and an item with no
                    // article is sent as "".
                    val ids = groupedList.map { it.data?.article?.id.orEmpty() }
                    updateLikeCounts(groupedList, TargetTypeEnum.BLOG_ARTICLE, ArrayList(ids))
                    updateCommentCounts(groupedList, TargetTypeEnum.BLOG_ARTICLE, ids)
                }
                TimelineItemType.WIKI -> {
                    val ids = groupedList.map { it.data?.article?.id.orEmpty() }
                    updateLikeCounts(groupedList, TargetTypeEnum.WIKI_ARTICLE, ArrayList(ids))
                    updateCommentCounts(groupedList, TargetTypeEnum.WIKI_ARTICLE, ids)
                }
                else -> {
                    val ids = groupedList.map { it.id }
                    updateLikeCounts(groupedList, TargetTypeEnum.TIMELINE_ITEM, ArrayList(ids))
                    updateCommentCounts(groupedList, TargetTypeEnum.TIMELINE_ITEM, ids)
                }
            }
        }
    }

    /**
     * A failed status and null item data are each reported to errorHandler as a new exception
     * naming the item id, while a null body returns silently. Only pollData is replaced, in the
     * data copy the caller passed in, so every other field is written back exactly as it stood in
     * that copy.
     */
    suspend fun loadPollData(item: TimelineItem) {
        try {
            val response = coyoApiInterface.getTimelinePollData(item.id)
            if (!response.isSuccessful) {
                val err = Exception("Poll API failed for timeline ${item.id}: ${response.errorBody()}")
                errorHandler.handleError(err)
                return
            }
            val pollResponse = ResponseUtils.bodyOrNull<PollDataResponse>(response) ?: return
            val currentData = item.data
            if (currentData == null) {
                val err = Exception("TimelineData is null for timeline ${item.id}")
                errorHandler.handleError(err)
                return
            }
            val updatedData = currentData.copy(pollData = pollResponse)
            timelineRepository.updateTimelineData(item.id, updatedData)
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * Only items whose data has a non-empty options list are treated as polls, and they are loaded
     * one after another. loadPollData catches its own errors, so one failing poll does not stop
     * the rest.
     */
    suspend fun loadPollDataForItems(items: List<TimelineItem>) {
        try {
            items.filter { it.data?.options?.isNotEmpty() == true }
                .forEach { loadPollData(it) }
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    /**
     * These are the type lists sent to getTimeline: personalTypes extends defaultTypes with two
     * more entries, and fetchTimeline appends praiseTypes only when the kudos preference is on.
     */
    companion object {
        val defaultTypes = listOf(
            "post",
            "activity",
            "blog",
            "event",
            "page",
            "wiki",
            "workspace"
        )
        val praiseTypes = listOf("praise")

        val personalTypes =
            defaultTypes + listOf(
                "story-post",
                "insights-survey"
            )
    }
}
