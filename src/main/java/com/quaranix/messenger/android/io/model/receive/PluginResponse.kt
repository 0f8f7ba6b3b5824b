package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [PluginResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class PluginResponse(
    val id: String,
    val manifest: ManifestResponse,
    val enabled: Boolean,
    val restricted: Boolean
)
