package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable and have no defaults, so an empty object yields both null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class StoryTeaserSettings(
    val title: String?,
    val excerpt: String?
)
