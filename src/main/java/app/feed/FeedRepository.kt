/*
 * Wraps the API for feed reads. Each method calls one endpoint and turns a failed response into
 * null or an empty list. Of the constructor parameters, only the API interface is kept.
 * `loadFeaturedPosts` goes further: after fetching the posts it batches lookups for user and page
 * publishers and writes each match onto its post in place.
 */
package app.feed

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse
import app.core.BaseUrlResolver as ImageUrlFormatter
import mappers.toDbPage
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext

class FeedRepository(
    imageUrlFormatter: ImageUrlFormatter, coroutineCtx: CoroutineContext,
    okHttpClient: OkHttpClient, coyoApiInterface: CoyoApiInterface
) {
    val api: CoyoApiInterface = coyoApiInterface

    suspend fun fetchSender(id: String): SenderItemResponse? {
        val response = api.getSenderById(id, "manage,createFile")
        return if (response.isSuccessful) response.body() else null
    }

    suspend fun fetchStandAloneStory(
        senderId: String,
        storyId: String,
        timeLineId: String
    ): StoryStandAloneResponse? {
        val response = api.fetchStoryStandAlone(senderId, storyId, timeLineId)
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    /**
     * Publisher types are compared lowercased, so "User" and "USER" both count as users. Example:
     * posts by user u1, page p1 and user u1 lead to `getContacts([u1])` and `getPagesByIds([p1])`.
     * The first and third posts get contact u1, and the second gets page p1 via `toDbPage`. If
     * either lookup fails, all posts are dropped and an empty list is returned.
     */
    suspend fun loadFeaturedPosts(tagId: String, fields: String): List<FeaturedPostResponse> {
        val apiResponse = api.getFeaturedPosts(tagId, fields)
        if (!apiResponse.isSuccessful) {
            return emptyList()
        }
        // `also` returns the same mutated list. A null body yields an empty list.
        return apiResponse.body()?.also { list ->
            val contactIds = list.filter { item ->
                item.publisher.type.lowercase() == "user"
            }.map { it.publisher.id }

            val pageIds = list.filter { item ->
                item.publisher.type.lowercase() == "page"
            }.map { it.publisher.id }

            if (contactIds.isNotEmpty()) {
                // Contact ids are deduplicated here, but page ids below are passed as they are.
                val response = api.getContacts(contactIds.distinct())
                if (!response.isSuccessful) return emptyList()
                val contacts = response.body()
                // Every post's `contactResponse` is overwritten, so page-published posts get null.
                // A null contacts body clears the field on all posts.
                list.forEach {
                    it.contactResponse = contacts?.firstOrNull { contact ->
                        it.publisher.id == contact.id
                    }
                }
            }

            if (pageIds.isNotEmpty()) {
                // loads the pages that published the featured posts
                val response = api.getPagesByIds(pageIds, null)
                if (!response.isSuccessful) {
                    return emptyList()
                }
                val pages = response.body()
                list.forEach {
                    it.page = pages?.firstOrNull { page ->
                        it.publisher.id == page.id
                    }?.toDbPage()
                }
            }
        } ?: emptyList()
    }

    /**
     * Returns null both on failure and on a null body.
     */
    suspend fun resolveTimelineId(storyId: String): String? {
        val response = api.resolveTimelineItemId(storyId)
        if (!response.isSuccessful) {
            return null
        }
        return response.body()
    }

    private companion object {
        private val USER_ID_REGEX = Regex("^(.*?)(/perm/)")
    }
}
