package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

/** A video's address and its thumbnail. */
@JsonClass(generateAdapter = true)
data class VideoData(
    val url: String?,
    val thumbnail: ThumbNail?,
)
