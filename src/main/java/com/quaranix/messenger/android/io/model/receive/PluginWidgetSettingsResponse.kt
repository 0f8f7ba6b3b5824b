package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [PluginWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
class PluginWidgetSettingsResponse
