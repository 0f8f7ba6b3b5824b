package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [SsoSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class SsoSettingsResponse(
    val supportedClientTypes: List<String> = emptyList()
)
