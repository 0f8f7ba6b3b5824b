package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Publisher reference sent as JSON, with an id and a type that defaults to USER.
 */
@JsonClass(generateAdapter = true)
@Keep
data class StoryPublisher(
    val id: String,
    val type: String = "USER"
)
