package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [HeadlineWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class HeadlineWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val text: String? = null,
    val _headline: HeadlineResponse
) : WidgetSettingsResponse(_hideMobile)
