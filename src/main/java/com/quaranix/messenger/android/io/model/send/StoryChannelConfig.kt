package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonClass

/** Server model read and written by [StoryChannelConfigJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class StoryChannelConfig(
    val name: String = "",
    val enabled: Boolean = false
)
