/*
 * Holds two optional string ids, fileId and senderId, mapped to JSON.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserImage(
        val fileId: String?,
        val senderId: String?
)
