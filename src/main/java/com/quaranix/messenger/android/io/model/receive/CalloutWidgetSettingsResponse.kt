package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [CalloutWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class CalloutWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val md_text: String? = null,
    val _callout: WidgetCallOutClassResponse
) : WidgetSettingsResponse(_hideMobile)
