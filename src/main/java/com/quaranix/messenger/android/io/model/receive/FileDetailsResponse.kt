/*
 * Models one file or folder entry read from JSON, with the JSON keys _permissions and metadata
 * mapped to the permissions and imageMetaData properties. toFileDetails turns it into a
 * FileDetails value. Only id, target, created and modified are non-null; every other property may
 * be absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FileDetailsResponse(
    val id: String,
    val name: String?,
    val folder: Boolean?,
    val typeName: String?,
    val contentType: String?,
    val target: TargetResponse,
    val length: Long?,
    val description: String?,
    val senderId: String?,
    val displayName: String?,
    val created: Long,
    val modified: Long,
    val subscriptionInfo: SubscriptionInfoResponse?,
    val parent: FileParentResponse?,
    val appRoot: Boolean?,
    @Json(name = "_permissions")
    val permissions: PermissionsResponse?,
    @Json(name = "metadata")
    val imageMetaData: ImageMetaDataResponse?,
) {
    /**
     * Fills defaults where the response may be empty: a missing senderId becomes "" and a missing
     * folder flag becomes false. Likes start as LikeCountResponse.EMPTY and comments as 0 because
     * this response carries neither. Only parent's id and subscriptionInfo's token are carried
     * over, and target is not passed on.
     */
    fun toFileDetails(): FileDetails {
        return FileDetails(
            id = id,
            senderId = senderId.orEmpty(),
            name = name,
            displayName = displayName,
            created = created,
            modified = modified,
            typeName = typeName,
            contentType = contentType,
            description = description,
            length = length,
            folder = folder ?: false,
            parentId = parent?.id,
            appRoot = appRoot,
            subscriptionToken = subscriptionInfo?.token,
            likeCountResponse = LikeCountResponse.EMPTY,
            commentCount = 0,
            permissions = permissions,
            imageMetaData = imageMetaData,
        )
    }
}
