/*
 * Holds an app together with its list of file details and turns them into a LatestFiles value.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.squareup.moshi.JsonClass
import app.content.LatestFiles
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class LatestFilesResponse(
    val app: AppResponse,
    val documents: List<FileDetails>
) : Serializable {
    /**
     * Passes app.id, then the caller's id, then the same documents list and the app itself.
     */
    fun toLatestFiles(id: String): LatestFiles = LatestFiles(app.id, id, documents, app)
}
