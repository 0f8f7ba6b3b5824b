package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ButtonWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ButtonWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val text: String? = null,
    val _url: String? = null,
    val _button: WidgetButtonClassResponse
) : WidgetSettingsResponse(_hideMobile)
