package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [PreviewStatusContentJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class PreviewStatusContent(
    val status: PreviewStatus? = null
)
