package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [MediaWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class MediaWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val album: WidgetMediaAlbumResponse,
    val _media: List<WidgetMediaFileResponse> = emptyList()
) : WidgetSettingsResponse(_hideMobile)
