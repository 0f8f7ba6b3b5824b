package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [RTEWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class RTEWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val html_content: String? = null
) : WidgetSettingsResponse(_hideMobile)
