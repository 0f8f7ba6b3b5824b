/*
 * Keeps timeline items, their attachments and their permission rows in the in-memory database,
 * turning server responses into stored entities. saveTimelineItems first builds every TimelineItem
 * and adds its story target, translatability, bookmark and confirmation state. It then groups
 * attachments by item id and writes permissions, and finally hands items and attachments to
 * insertPosts, all inside one transaction. insertPosts can give the batch internal ids below the
 * stored minimum, so it sorts before existing rows. The other methods each pass one read,
 * observation or field update to a DAO.
 */
package app.timeline

import com.quaranix.messenger.android.io.persistence.data.Attachment
import app.content.TimelineItemWithAttachment
import app.content.Permissions
import app.content.TimelineItem

import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.TimelineData

import app.core.JsonMapParser

import java.util.Calendar
import java.util.Locale

class TimelineItemRepository(database: CoyoMemoryDatabase) {

    /**
     * Only used to insert the Attachment lists built in saveTimelineItems.
     */
    val attachmentDao = database.resolverDao()
    val timelineItemDao = database.timelineItemDaoImpl()
    val permissionsDao = database.permissionsDao()

    val database = database

    fun insertTimelineItem(timelineItem: TimelineItem) {
        timelineItemDao.upsert(timelineItem)
    }

    /**
     * Returns the formatted instant one millisecond after the newest stored post's creation time,
     * e.g. created 1000 ms gives 1001 ms.
     */
    fun getLastUpdatedAt(): String {
        val latestPost = timelineItemDao.getLatestPost()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = latestPost.created
        calendar.add(Calendar.MILLISECOND, 1)
        return JsonMapParser.formatDate(calendar.timeInMillis)
    }

    fun saveTimelineItems(
        timelineItemResponse: List<TimelineItemResponse>,
        timelineSenderId: String,
        reverseIds: Boolean = false,
        bookmarks: List<BookmarkResponse>? = listOf(),
        postConfirmations: Map<String, Boolean>? = mapOf(),
        storyTargetItems: List<StoryTargetItemResponse>? = listOf(),
        translationStatus: Map<String, LanguageMapping>,
        contentLanguage: String,
        activeLanguages: List<String>
    ) {
        database.runInTransaction {
            val timelineItems = ArrayList<TimelineItem>(timelineItemResponse.size)
            for (itemResponse in timelineItemResponse) {
                // toTimelineItem is called with the response as receiver, making a fresh entity
                // that the loop body then changes in place.
                val timelineItem = with(itemResponse) { toTimelineItem() }
                // The whole list is scanned without stopping, so if several targets share the
                // contentId the last one wins.
                storyTargetItems?.forEach { storyTargetItem ->
                    if (storyTargetItem.contentId == timelineItem.remoteReference) {
                        timelineItem.storyTarget = storyTargetItem
                    }
                }
                // An item becomes translatable when its mapped language differs from
                // contentLanguage and is among activeLanguages; types other than posts, praises
                // and story posts stay false.
                var isTranslatable = false
                when(timelineItem.itemType){
                    TimelineItemType.POST,TimelineItemType.PRAISE -> {
                        // Posts and praises are looked up by item id and only the "message" key
                        // counts; the language is compared exactly as received.
                        translationStatus[timelineItem.id]?.languageMappings?.forEach { entry ->
                            if(entry.key == "MESSAGE".lowercase(Locale.ROOT) && entry.value.language != contentLanguage) {
                                if(activeLanguages.contains(entry.value.language))
                                    isTranslatable = true }
                        }
                    }
                    TimelineItemType.STORY_POST -> {
                        // Story posts are looked up by remoteReference, any key counts, and the
                        // language is upper-cased first, e.g. "de" becomes "DE", which differs
                        // from "EN" and qualifies if "DE" is active.
                        translationStatus[timelineItem.remoteReference]?.languageMappings?.forEach { entry ->
                            if(entry.value.language.uppercase(Locale.ROOT) != contentLanguage) {
                                if(activeLanguages.contains(entry.value.language.uppercase(Locale.ROOT)))
                                    isTranslatable = true }
                        }
                    }
                    else -> {}
                }
                timelineItem.isTranslatable = isTranslatable

                // A bookmark matches either the item itself or the item it shares; with several
                // matches the last one's id is kept.
                bookmarks?.forEach { bookmark ->
                        if (bookmark.targetId == timelineItem.id || bookmark.targetId == timelineItem.relevantShareResponse?.id) {
                        timelineItem.savedBookmark = true
                        timelineItem.bookMarkId = bookmark.id
                    }
                }
                // Confirmation is matched on remoteReference; an item with no entry keeps whatever
                // value toTimelineItem gave it.
                postConfirmations?.forEach { entry ->
                    if (entry.key == timelineItem.remoteReference) {
                        timelineItem.isPostConfirmed = entry.value
                    }
                }
                timelineItem.timelineSenderId = timelineSenderId
                timelineItems.add(timelineItem)
            }
            // Keyed by response id in response order; a repeated id replaces the earlier list.
            val attachmentsByTimelineItems = LinkedHashMap<String, List<Attachment>>()
            for (itemResponse in timelineItemResponse) {
                // Items without attachments still get an entry, holding an empty list.
                var attachments = emptyList<Attachment>()

                val attachmentsResponse = itemResponse.attachments
                if (attachmentsResponse != null) {
                    var updated = ArrayList<Attachment>(attachmentsResponse.size)
                    // attachments and updated refer to the same list, so the adds below fill the
                    // value stored in the map.
                    attachments = updated
                    for (attachmentResponse in attachmentsResponse) {
                        val attachment =
                            attachmentResponse.toAttachment(
                                itemResponse.id,
                                attachmentResponse.id
                            )
                        updated.add(attachment)
                    }
                }

                attachmentsByTimelineItems[itemResponse.id] = attachments

                // Permissions come from a second, unenriched conversion of the response and are
                // written before the items themselves.
                val permissionType = itemResponse.toTimelineItem().toPermissionSet()
                permissionsDao.insert(permissionType)
            }
            // Runs as a nested transaction inside the outer one, so items and attachments are
            // written in the same unit of work as the permissions.
            database.runInTransaction {
                insertPosts(timelineItems, attachmentsByTimelineItems, reverseIds)
            }
        }
    }

    fun insertPosts(
        posts: ArrayList<TimelineItem>,
        attachments: LinkedHashMap<String, List<Attachment>>,
        reverseIds: Boolean
    ) {

        // reversed posts get an internal id below the currently smallest one
        val reversedPosts = if (reverseIds) {
            // When the table has no rows, the missing minimum counts as 0, giving -1.
            posts.reversed().map {
                it.copy(
                    internalId = (timelineItemDao.getMinimumInternalId() ?: 0) - 1
                )
            }
        } else {
            posts
        }

        timelineItemDao.upsert(reversedPosts)
        // Attachments are inserted only after all posts have been upserted.
        attachments.keys.forEach {
            attachments[it]?.let { attachmentList -> attachmentDao.insert(attachmentList) }
        }
    }

    suspend fun getTimelineSenderCount(timelineSenderId: String) = timelineItemDao.countBySender(timelineSenderId)

    /** The item is read (the share-status answer came back). */
    fun update(timelineItemId: String) = timelineItemDao.update(false, timelineItemId)

    fun clearTimeline(timelineSenderId: String) {
        timelineItemDao.clear(timelineSenderId)
    }

    fun deleteById(timelineItemId: String) {
        timelineItemDao.remove(timelineItemId)
    }

    suspend fun getTimelineItem(id: String?): TimelineItemWithAttachment? {
        return timelineItemDao.loadById(id)
    }

    fun observeTimelineItem(id: String?) = timelineItemDao.observeTimelineItem(id)

    suspend fun getLikeCount(id: String?): LikeCountResponse? {
        return timelineItemDao.getLikeCountResponse(id)
    }

    fun markAsRead(itemId: String) {
        // Passes false as the flag the DAO updates for this item; update above makes the same
        // call.
        timelineItemDao.update(false, itemId)
    }

    /** The stories of this story reference read as confirmed (TimelineService.markStoryRead after the server's yes). */
    fun markStoryAsRead(remoteReference: String) {
        timelineItemDao.updatePostConfirmed(true, remoteReference)
    }

    fun setBookmarkId(timelineItemId: String, newReference: String?) {
        timelineItemDao.updateBookMarkId(newReference, timelineItemId)
    }

    fun setBookmarked(timelineItemId: String, newFlag: Boolean) {
        timelineItemDao.updateSavedBookmark(newFlag, timelineItemId)
    }

    fun updateCommentCount(newCount: Int, id: String) {
        timelineItemDao.updateCommentCount(newCount, id)
    }

    fun updateLikeCount(id: String, likes: LikeCountResponse): Int {
        // The id is passed twice, as the DAO signature needs; the returned Int is the DAO's result
        // unchanged.
        return timelineItemDao.updateLikeCount(likes, id, id)
    }

    fun updatePermissions(item: TimelineItem, permissionsResponse: PermissionsResponse?) {
        val id = item.id
        val data = item.data

        // The stored item's permissions are updated together with its current data.
        timelineItemDao.updatePermissions(permissionsResponse, data, id)

        // A separate Permissions row is written as well; a null response or a null field sets that
        // flag to false, so a null response denies everything.
        permissionsDao.insert(
            Permissions(
                id = item.id,
                edit = permissionsResponse?.edit ?: false,
                like = permissionsResponse?.like ?: false,
                share = permissionsResponse?.share ?: false,
                comment = permissionsResponse?.comment ?: false,
                delete = permissionsResponse?.delete ?: false,
                actAsSender = permissionsResponse?.actAsSender ?: false,
                accessOriginalAuthor = permissionsResponse?.accessOriginalAuthor ?: false,
                sticky = permissionsResponse?.sticky ?: false
            )
        )
    }

    suspend fun updateTimelineData(id: String?, timelineData: TimelineData?) {
        // Both values, which may be null, go to the DAO unchanged.
        timelineItemDao.updateTimelineData(timelineData, id)
    }
}
