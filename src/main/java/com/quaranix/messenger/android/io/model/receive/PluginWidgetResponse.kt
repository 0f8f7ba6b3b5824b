/*
 * Holds one plugin widget as read from JSON and passes all five values to the WidgetResponse base,
 * whose properties it overrides.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PluginWidgetResponse(
        override val id: String,
        override val key: String,
        override val slot: String,
        override val priority: Int,
        override val settings: PluginWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
