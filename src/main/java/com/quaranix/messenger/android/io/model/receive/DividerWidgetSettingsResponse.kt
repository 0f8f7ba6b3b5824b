package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [DividerWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class DividerWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val text: String? = null
) : WidgetSettingsResponse(_hideMobile)
