package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [LaunchpadContentResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class LaunchpadContentResponse(
    val content: MutableList<LaunchpadLink>
)
