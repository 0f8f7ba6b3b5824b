package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [DownloadWidgetDataResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class DownloadWidgetDataResponse(
    val accessibleFiles: List<WidgetAppResponse> = emptyList()
)
