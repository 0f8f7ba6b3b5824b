package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WidgetLayoutSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WidgetLayoutSettingsResponse(
    val rows: List<WidgetRowResponse> = emptyList()
)
