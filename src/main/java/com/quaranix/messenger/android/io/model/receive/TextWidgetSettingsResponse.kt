package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TextWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TextWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val md_text: String? = null
) : WidgetSettingsResponse(_hideMobile)
