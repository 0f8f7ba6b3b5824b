/*
 * Holds a channel's type, enabled flag and configs; every field is required.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Channel(
    val type: String,
    val enabled: Boolean,
    val configs: List<Config>
)
