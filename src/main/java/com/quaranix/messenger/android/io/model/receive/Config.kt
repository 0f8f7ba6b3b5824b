package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ConfigJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class Config(
    val name: String = "",
    val enabled: Boolean = false
)
