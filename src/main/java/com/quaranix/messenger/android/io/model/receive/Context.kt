package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ContextJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class Context(
    val target: TargetDetails
)
