/*
 * Holds a sender's data as a Serializable value and converts it to the SenderItemResponse shape
 * used by Event's host field. EMPTY is a default instance that Event.EMPTY turns into its host.
 */
package app.content

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import java.io.Serializable

data class Sender(
    val id: String,
    val slug: String,
    val created: Long,
    val modified: Long,
    val displayName: String?,
    val displayNameInitials: String?,
    val color: String?,
    val senderIsPublic: Boolean,
    val imageUrls: ImageUrls,
    val typeName: String?,
    val externalWorkspaceMember: Boolean?
) : Serializable {
    /**
     * Copies each field one to one. The only renamed field is senderIsPublic, which fills the
     * response's public parameter.
     */
    fun toSenderItemResponse(): SenderItemResponse {
        return SenderItemResponse(
            id = id,
            slug = slug,
            created = created,
            modified = modified,
            displayName = displayName,
            displayNameInitials = displayNameInitials,
            color = color,
            public = senderIsPublic,
            imageUrls = imageUrls,
            typeName = typeName,
            externalWorkspaceMember = externalWorkspaceMember
        )
    }

    companion object {
        /**
         * Every nullable field is null and senderIsPublic is false. imageUrls is built from two
         * empty strings rather than taken from ImageUrls.EMPTY.
         */
        val EMPTY = Sender(
            id = "",
            slug = "",
            created = 0,
            modified = 0,
            displayName = null,
            displayNameInitials = null,
            color = null,
            senderIsPublic = false,
            imageUrls = ImageUrls("", ""),
            typeName = null,
            externalWorkspaceMember = null
        )
    }
}
