package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [VideoWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class VideoWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _url: String? = null,
    val title: String? = null,
    val description: String? = null
) : WidgetSettingsResponse(_hideMobile)
