/*
 * Holds an attachment as the server describes it and maps it to the local Attachment record
 * through toAttachment, with every field except id optional.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.squareup.moshi.JsonClass

import app.attachment.AttachmentTypeResolver

@JsonClass(generateAdapter = true)
@Keep
data class AttachmentResponse(
    val id: String,
    val name: String? = "",
    val contentType: String? = "",
    val length: Long? = 0L,
    val created: Long? = 0L,
    val modified: Long? = 0,
    val downloadUrl: String? = "",
    val fileId: String? = null,
    val modelId: String? = null,
    val storage: AttachmentStorage? = null,
    val storageAvailable: Boolean? = null,
    val metadata: AttachmentMetadata? = null
) {
    /**
     * The server id becomes serverId, while localId (default "-1") becomes id. A null length
     * becomes 0, and the MIME type is kept raw and also resolved by AttachmentTypeResolver. Width,
     * height and orientation are null when metadata or its image is missing.
     */
    fun toAttachment(
        channelId: String,
        localId: String = "-1"
    ): Attachment {
        return Attachment(
            id = localId,
            serverId = id,
            channelId = channelId,
            name = name,
            originalMimeType = contentType,
            contentType = AttachmentTypeResolver.fromMimeType(contentType),
            length = length ?: 0L,
            created = created,
            modified = modified,
            downloadUrl = downloadUrl,
            fileId = fileId,
            storage = storage,
            storageAvailable = storageAvailable,
            width = metadata?.image?.width,
            height = metadata?.image?.height,
            orientation = metadata?.image?.orientation
        )
    }
}
