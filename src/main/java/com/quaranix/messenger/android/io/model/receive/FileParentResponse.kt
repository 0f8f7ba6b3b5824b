package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * This class models the attributes of FileParentResponse which is used to locate the folder of a file on the backend.
 *
 * @property id the unique id of the folder.
 * @property displayName the name of the folder.
 * @property parent the [FileParentResponse] parent folder of the folder, or null if there is none.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FileParentResponse(
    val id: String,

    val displayName: String,

    val parent: FileParentResponse?
)
