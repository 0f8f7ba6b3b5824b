/*
 * Describes a file attached in a channel, with its server and local locations, storage kind and
 * image metadata. It is JSON-mapped through a generated Moshi adapter and is Java-serializable.
 * The companion supplies an empty placeholder and a copy under a new id. The helper methods
 * classify the file by MIME type or storage and turn it into an ImageSource.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Attachment(
    val id: String,
    val serverId: String? = null,
    val channelId: String,
    val name: String? = null,
    val originalMimeType: String? = null,
    val contentType: AttachmentType? = null,
    val length: Long? = 0L,
    val created: Long? = null,
    val modified: Long? = null,
    val downloadUrl: String? = null,
    val localUri: String? = null,
    val fileId: String? = null,
    val storage: AttachmentStorage? = null,
    val storageAvailable: Boolean? = null,
    val webViewLink: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val displayName: String? = null,
    val orientation: Int? = null
) : Serializable {
    companion object {
        /**
         * A placeholder with an empty id and channelId; every other constructor field keeps its
         * default, and length is 0.
         */
        val EMPTY = Attachment(id = "", channelId = "")

        /**
         * Copies every constructor field under the new id; selected and ready are not copied, so
         * the result starts with false and true.
         */
        fun withId(attachment: Attachment, id: String): Attachment {
            return Attachment(
                id,
                attachment.serverId,
                attachment.channelId,
                attachment.name,
                attachment.originalMimeType,
                attachment.contentType,
                attachment.length,
                attachment.created,
                attachment.modified,
                attachment.downloadUrl,
                attachment.localUri,
                attachment.fileId,
                attachment.storage,
                attachment.storageAvailable,
                attachment.webViewLink,
                attachment.width,
                attachment.height,
                attachment.displayName,
                attachment.orientation
            )
        }
    }

    /**
     * These flags are declared outside the constructor, so equals, hashCode, toString and copy
     * ignore them.
     */
    var selected = false
    var ready = true

    fun isGif(): Boolean =
        originalMimeType == "image/gif"

    /**
     * A null MIME type gives false, and the prefix test is case-sensitive.
     */
    fun isImage(): Boolean =
        originalMimeType?.startsWith("image/") == true

    /** A preview can be asked for: the file is on the server (a pending upload has no server id yet). */
    fun isPreviewable() = serverId != null

    /**
     * A null storage counts as not local.
     */
    fun isStoredLocally() =
        storage == AttachmentStorage.LOCAL_BLOB_STORAGE || storage == AttachmentStorage.LOCAL_FILE_LIBRARY

    /**
     * isLoaded mirrors selected, and a null modified turns into the text "null" through Kotlin's
     * nullable toString.
     */
    fun toImageSource(): ImageSource {
        return ImageSource(
            width = width,
            height = height,
            orientation = orientation,
            originalMimeType = originalMimeType,
            localUri = localUri,
            isLoaded = selected,
            modified = modified.toString(),
            // the galleries' grid (ResponseUtils.grid) shows and hands on the sources with a url
            url = downloadUrl,
            downloadUrl = downloadUrl
        )

    }
}
