/*
 * Holds an image block file's nullable url, mapped to JSON by Moshi.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageBlockFileDataResponse(
    val url: String?
)
