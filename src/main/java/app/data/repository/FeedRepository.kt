/*
 * Builds CreateTimelinePostRequest bodies for plain posts, praise posts and polls, sends each
 * through apiService.fetchTimelineItems and returns its result unchanged. All three methods share
 * one shape: recipients fall back to a value read from the shared data store, attachments are
 * always empty, and web previews are wrapped only when given. The variants differ only in their
 * ShareData content and their type string, which is "praise" for praise and "post" for the other
 * two.
 */
package app.data.repository

import am.CreateTimelinePostRequest
import am.WebPreviewsRequest
import app.flow.FlowMapper
import app.remote.ApiService
import app.session.SessionRepository
import app.session.SharedDataStore
import kotlinx.coroutines.flow.first
import model2.KudosData
import model2.ShareData

class FeedRepository(private val apiService: ApiService, private val sharedDataStore: SharedDataStore) :
    CreatePostRepository {

    override suspend fun createPost(authorId: String, recipientIds: List<String>, images: List<String>, text: String, sticky: List<String>, webPreviews: List<String>?) : Any? {
        // Without explicit recipients, the single value read from the session store is used
        val finalRecipientIds = recipientIds.ifEmpty {
            // The cast needs sharedDataStore to be a SessionRepository, or it throws
            // ClassCastException; first() suspends until the mapped flow emits, so an empty
            // recipient list makes the call wait for that value.
            listOf(FlowMapper((sharedDataStore as SessionRepository).dataStore.data, 29).first())
        }

        val shareData = ShareData(
            text = text,
            image = images
        )

        // A null webPreviews leaves the field null, while an empty list is still wrapped in a
        // WebPreviewsRequest.
        val request = CreateTimelinePostRequest(
            authorId = authorId,
            data = shareData,
            recipientIds = finalRecipientIds,
            type = "post",
            sticky = sticky,
            attachments = emptyList(),
            webPreviews = webPreviews?.let { WebPreviewsRequest(previews = it) }
        )

        return apiService.fetchTimelineItems(request)
    }

    override suspend fun createPraise(authorId: String, recipientIds: List<String>, praisedUserIds: List<String>, text: String, imageId: String, sticky: List<String>, webPreviews: List<String>?) : Any? {
        // Without explicit recipients, the single value read from the session store is used
        val finalRecipientIds = recipientIds.ifEmpty {
            listOf(FlowMapper((sharedDataStore as SessionRepository).dataStore.data, 29).first())
        }

        // The praise entry carries imageId as its type and praisedUserIds as its senders beside
        // the text; images are not passed.
        val shareData = ShareData(
            text = text,
            praise = KudosData(type = imageId, senderIds = praisedUserIds)
        )

        val request = CreateTimelinePostRequest(
            authorId = authorId,
            data = shareData,
            recipientIds = finalRecipientIds,
            type = "praise",
            sticky = sticky,
            attachments = emptyList(),
            webPreviews = webPreviews?.let { WebPreviewsRequest(previews = it) }
        )
        return apiService.fetchTimelineItems(request)
    }

    /** A post with the poll's options in its data; the same recipient fallback as createPost. */
    override suspend fun createPoll(authorId: String, recipientIds: List<String>, options: List<String>, text: String, sticky: List<String>, webPreviews: List<String>?) : Any? {
        val finalRecipientIds = recipientIds.ifEmpty {
            listOf(FlowMapper((sharedDataStore as SessionRepository).dataStore.data, 29).first())
        }
        // Same request shape as createPost, type "post" included; only the ShareData holds options
        // instead of images.
        val request = CreateTimelinePostRequest(
            authorId = authorId,
            data = ShareData(text = text, options = options),
            recipientIds = finalRecipientIds,
            type = "post",
            sticky = sticky,
            attachments = emptyList(),
            webPreviews = webPreviews?.let { WebPreviewsRequest(previews = it) }
        )
        return apiService.fetchTimelineItems(request)
    }
}
