/*
 * Models one file or folder entry parsed from JSON, which can also be the target of comments. Its
 * own id and subscription token fill the comment-target properties. It builds a server download
 * path from the sender and file ids and reuses that path when it converts itself into an
 * Attachment. The companion holds a table name and a blank instance.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import app.attachment.AttachmentTypeResolver
import app.news.CommentTarget
import app.sync.LikeFileTopic
import app.sync.ReactionFileTopic
import app.sync.SubscriptionDestination
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.ImageMetaDataResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FileDetails(
    override val id: String,
    override val senderId: String,
    val name: String?,
    val displayName: String?,
    val created: Long,
    val modified: Long,
    val typeName: String?,
    val contentType: String?,
    val description: String?,
    val length: Long?,
    val folder: Boolean?,
    val parentId: String?,
    val appRoot: Boolean?,
    val subscriptionToken: String?,
    var likeCountResponse: LikeCountResponse?,
    var commentCount: Int?,
    override var permissions: PermissionsResponse?,
    val imageMetaData: ImageMetaDataResponse?,
    override var subscribedForNotifications: Boolean = false,
    var authorName: String? = null,
    val sender: SenderItemResponse? = null
) : CommentTarget {
    /**
     * Copied from id once, when the object is built, so it stays equal to id.
     */
    override val realTargetId: String = id

    override val commentSubscriptionToken: String?
        get() = subscriptionToken

    /**
     * Rebuilt on each read, e.g. senderId "s1" and id "d9" give "/web/senders/s1/documents/d9".
     */
    val downloadPath: String
        get() = "/web/senders/$senderId/documents/$id"

    override val targetType: TargetTypeEnum
        get() = TargetTypeEnum.FILE

    /**
     * Uses the reaction topic when social reactions are on, otherwise the like topic.
     */
    override fun subscriptionDestination(socialReactionsAvailable: Boolean): SubscriptionDestination {
        return if (socialReactionsAvailable) {
            ReactionFileTopic
        } else {
            LikeFileTopic
        }
    }

    /**
     * id fills three positional slots, the type comes from the name through the resolver, and
     * storage is always the local file library.
     */
    fun toAttachment(): Attachment = Attachment(
        id,
        id,
        senderId,
        name,
        contentType,
        AttachmentTypeResolver.fromExtension(name),
        length,
        created,
        modified,
        downloadPath,
        null,
        id,
        AttachmentStorage.LOCAL_FILE_LIBRARY,
        displayName = displayName
    )

    companion object {
        const val TABLE = "file_details"

        // @JvmField exposes this to Java as a static field. The four trailing properties keep
        // their defaults.
        @JvmField
        val EMPTY = FileDetails(
            "",
            "",
            null,
            null,
            0,
            0,
            null,
            null,
            null,
            null,
            false,
            "",
            false,
            null,
            null,
            null,
            null,
            null
        )
    }
}
