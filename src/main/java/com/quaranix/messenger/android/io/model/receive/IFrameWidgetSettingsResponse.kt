package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [IFrameWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class IFrameWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val url: String? = null,
    val height: Int? = null,
    val scrolling: Boolean? = null
) : WidgetSettingsResponse(_hideMobile)
