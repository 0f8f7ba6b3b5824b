package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * This class models the attributes of FileMetaDataResponse which is used to represent files on the backend.
 *
 * @property id the id of the file
 * @property created the timestamp of when the file was created.
 * @property modified the timestamp of when the file was last modified
 * @property contentType the content type of the file
 * @property extension the file extension of the file.
 * @property entityId the [EntityIdResponse] related to this file
 * @property target the target of this file
 */
@JsonClass(generateAdapter = true)
@Keep
data class FileMetaDataResponse(
    val id: String,

    val created: Long,

    val modified: Long,

    val contentType: String?,

    val extension: String?,

    val entityId: EntityIdResponse,

    val target: TargetResponse?
)
