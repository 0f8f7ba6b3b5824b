package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [SocialReactionCountJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class SocialReactionCount(
    val count: Int? = null,
    val reactionType: String? = null
)
