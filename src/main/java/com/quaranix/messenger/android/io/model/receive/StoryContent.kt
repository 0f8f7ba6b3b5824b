/*
 * Pairs a content string with its language; both are required when read from JSON.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class StoryContent(
    public val language: String,
    public val content: String,
)
