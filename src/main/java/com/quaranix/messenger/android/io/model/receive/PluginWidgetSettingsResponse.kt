package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [PluginWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class PluginWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _entryPointId: String? = null,
    val _srcId: String? = null,
    val data: Map<String, Any?>? = null
) : WidgetSettingsResponse(_hideMobile)
