package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Story flags sent as JSON, where each of the three booleans is false unless it is set.
 */
@JsonClass(generateAdapter = true)
@Keep
data class StorySettings(
    val readConfirmation: Boolean = false,
    val teasered: Boolean = false,
    val pinned: Boolean = false
)
