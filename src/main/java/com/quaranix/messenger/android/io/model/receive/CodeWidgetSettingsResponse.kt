package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [CodeWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class CodeWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _js_content: String? = null,
    val _css_content: String? = null,
    val _html_content: String? = null
) : WidgetSettingsResponse(_hideMobile)
