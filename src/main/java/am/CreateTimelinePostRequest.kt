/*
 * Holds the body of a request to create a timeline post: the author, share data, recipients, post
 * type, attachments, file-library references and optional web previews. Restriction is off and
 * sticky expiry is null unless they are given. A shorter constructor fills in those two values,
 * and the companion's serializer() returns CreateTimelinePostRequestSerializer.
 */
package am

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model2.Attachment
import model2.ShareData
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.request.CreateTimelinePostRequest")
data class CreateTimelinePostRequest(
    val authorId: String,
    val data: ShareData,
    val recipientIds: List<String>,
    val restricted: Boolean = false,
    val stickyExpiry: Long? = null,
    val type: String,
    val attachments: List<Attachment> = emptyList(),
    val fileLibraryAttachments: List<String> = emptyList(),
    val webPreviews: WebPreviewsRequest? = null,
    // FeedRepository passes it; no wire name for it anywhere in the tree, so it is not sent
    @Transient val sticky: List<String> = emptyList()
) {
    /**
     * Positional form for callers that set no restriction or expiry: it passes restricted = false
     * and stickyExpiry = null, and sticky keeps its empty default.
     */
    constructor(
        authorId: String,
        data: ShareData,
        recipientIds: List<String>,
        type: String,
        attachments: List<Attachment>,
        fileLibraryAttachments: List<String>,
        webPreviews: WebPreviewsRequest?,
    ) : this(
        authorId = authorId,
        data = data,
        recipientIds = recipientIds,
        restricted = false,
        stickyExpiry = null,
        type = type,
        attachments = attachments,
        fileLibraryAttachments = fileLibraryAttachments,
        webPreviews = webPreviews
    )

    companion object {
        // Callers asking the companion for a serializer get this object.
        fun serializer(): KSerializer<CreateTimelinePostRequest> = CreateTimelinePostRequestSerializer
    }
}
