package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * This class models the information about a file needed to download it from the backend.
 *
 * @property fileId the id of the file
 * @property senderId the id of the sender of the file
 */
@JsonClass(
    generateAdapter = true
)
@Keep
data class FileResponse(

    val fileId: String?,

    val senderId: String?
) {

    /**
     * @return the relative url to the API endpoint for downloading the file.
     */
    fun toDownloadUrl(): String = "/web/senders/$senderId/documents/$fileId"
}
