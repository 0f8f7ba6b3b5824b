package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WidgetLayoutResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WidgetLayoutResponse(
    val name: String = "",
    val settings: WidgetLayoutSettingsResponse,
    val widgets: Map<String, List<WidgetResponse>> = emptyMap()
)
