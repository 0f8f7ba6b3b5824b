package app.data.response

import kotlinx.serialization.Serializable

/**
 * Only id is required. Absent text fields become "", absent numbers 0, and the rest null.
 */
@Serializable
data class AttachmentResponse(
    val id: String,
    val name: String? = "",
    val contentType: String? = "",
    val length: Long? = 0,
    val created: Long? = 0L,
    val modified: Long? = 0L,
    val downloadUrl: String? = "",
    val fileId: String? = null,
    val modelId: String? = null,
    val storage: AttachmentStorage2? = null,
    val storageAvailable: Boolean? = null,
    val metadata: AttachmentMetadata2? = null
)
