/*
 * Holds the uid, groupId and contentType strings of an upload reply, parsed by a generated Moshi
 * adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UploadResponse(
    val uid: String,
    val groupId: String,
    val contentType: String
) {

    companion object {
        val EMPTY = UploadResponse("", "", "")
    }
}
