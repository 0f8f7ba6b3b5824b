/*
 * Loads one page of saved bookmarks from the API and turns each into a SavedBookMarkItem, adding
 * its story target and read-confirmation flag from two batch calls keyed by remote reference. The
 * built list is passed to the bookmark DAO's removeMissingItems and then returned. Unsubscribing
 * works on the timeline item DAO around a single API call, whose success decides both the second
 * DAO step and the result.
 */
package app.feed

import android.content.Context
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem

class SavedBookmarkRepository(
    application: Context,
    coyoApiInterface: CoyoApiInterface,
    database: CoyoMemoryDatabase
) {
    private val api = coyoApiInterface
    val bookmarkDao = database.bookmarkDao()
    private val savedBookmarkDao = database.timelineItemDaoImpl()

    /**
     * The page argument goes to the API unchanged; a failed bookmark response returns an empty
     * list without touching the DAO.
     */
    suspend fun loadSavedBookmarks(page: String): List<SavedBookMarkItem> {
        val bookmarkItems = mutableListOf<SavedBookMarkItem>()

        // Asks for 20 bookmarks per page with the sort string created,DESC.
        val response = api.getSavedBookmark(page, "20", "created,DESC")

        if (response.isSuccessful)  {
            val data = response.body()
            val savedBookmarks = data as SavedBookmarksResponse?

            if (savedBookmarks != null && savedBookmarks.content != null) {
                // One reference per bookmark, in page order; a bookmark lacking container, item or
                // target data contributes null.
                val references = savedBookmarks.content.map { savedBookmarkItemResponse ->
                    savedBookmarkItemResponse.targetContainer?.item?.targetData?.remoteReference
                }

                // If this body is null, storyItems stays null and every item gets a null story
                // item.
                val storyTargetResponse = api.getStoryTarget(references)
                val storyItemsList = ResponseUtils.bodyOrNull(storyTargetResponse) as List<StoryTargetItemResponse>?
                val storyItems = storyItemsList?.toMutableList()

                // Starts empty so that, with no references or a failed call, every lookup finds no
                // flag; a successful call with a null body makes it null, with the same effect.
                var storiesResult: Map<String?, Boolean?>? = mutableMapOf()
                if (references.isNotEmpty()) {
                    val confirmationResponse = api.getReadConfirmation(references)
                    if (confirmationResponse.isSuccessful) {
                        storiesResult = confirmationResponse.body() as Map<String?, Boolean?>?
                    }
                }

                // The page's totalElements, last and pageNumber are copied into every item.
                savedBookmarks.content.forEach { responseItem ->
                    val totalElements = savedBookmarks.totalElements
                    val lastPage = savedBookmarks.last
                    val pageNumber = savedBookmarks.pageable.pageNumber

                    val referenceKey = responseItem.targetContainer?.item?.targetData?.remoteReference

                    // If several story items share this contentId, the last one wins.
                    val storyItem = storyItems?.lastOrNull { it.contentId == referenceKey }

                    // Map keys are unique, so this yields at most one entry; with {a=true,
                    // b=false} and key b the item gets false, and an absent key gives null.
                    val downloadStartResponse = storiesResult?.filterKeys { it == referenceKey }

                    val targetContainerData = responseItem.targetContainer
                    val itemData = targetContainerData?.item
                    val targetDataItem = itemData?.targetData

                    // Bookmarks missing any of these three levels are skipped, so the list can be
                    // shorter than the page.
                    if (targetContainerData != null && itemData != null && targetDataItem != null) {
                        val attachmentDownloadUrl = targetDataItem.attachments?.map { attachment ->
                            val downloadUrl = attachment.id
                            attachment.toAttachment(responseItem.targetId, downloadUrl)
                        }

                        val propertiesResponse = targetDataItem.data
                        val group = targetDataItem.recipients?.firstOrNull()
                        // The last argument is true only when options has at least one entry.
                        val bookmarkItem = SavedBookMarkItem(
                            responseItem.id,
                            targetDataItem.created,
                            targetDataItem.author,
                            group,
                            responseItem.targetId,
                            responseItem.targetType,
                            propertiesResponse.content,
                            propertiesResponse.message,
                            propertiesResponse.readConfirmation,
                            false,
                            totalElements,
                            lastPage,
                            pageNumber,
                            targetDataItem.itemType,
                            propertiesResponse.event,
                            propertiesResponse.article,
                            propertiesResponse.page,
                            propertiesResponse.workspace,
                            targetContainerData.share?.targetData,
                            targetDataItem.id,
                            attachmentDownloadUrl,
                            targetDataItem.linkPreviews,
                            targetDataItem.videoPreviews,
                            storyItem,
                            downloadStartResponse?.values?.firstOrNull(),
                            propertiesResponse.title,
                            propertiesResponse.excerpt,
                            propertiesResponse.teaserMedia,
                            propertiesResponse.surveyLink,
                            propertiesResponse.surveyButtonText,
                            propertiesResponse.title,
                            propertiesResponse.surveyType,
                            (!propertiesResponse.options.isNullOrEmpty())
                        )

                        bookmarkItems.add(bookmarkItem)
                    }
                }
            }
        } else {
            return bookmarkItems
        }

        // Also reached with an empty list when the body or its content is null.
        bookmarkDao.removeMissingItems(bookmarkItems)

        return bookmarkItems
    }

    suspend fun unsubscribeBookmark(savedBookmarkItem: SavedBookMarkItem): Boolean {
        val bookmarkId = savedBookmarkItem.idBookmark

        // Runs before the API call and is not undone if the call fails.
        savedBookmarkDao.archiveStatement(
            archived = false,
            referenceId = bookmarkId
        )

        val response = api.unsubscribeBookMark(
            bookMarkId = savedBookmarkItem.idBookmark,
            targetId = savedBookmarkItem.targetId,
            targetType = savedBookmarkItem.targetType
        )
        // Only on success is resetStatement called, with an empty newUserId, for the same bookmark
        // id.
        if (response.isSuccessful) {
            savedBookmarkDao.resetStatement(
                newUserId = "",
                referenceId = bookmarkId
            )
        }

        return response.isSuccessful
    }
}
