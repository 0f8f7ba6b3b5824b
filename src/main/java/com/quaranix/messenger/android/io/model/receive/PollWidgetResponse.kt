/*
 * Holds a poll widget read from JSON: its id, key, slot, priority and poll settings, all passed
 * unchanged to WidgetResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PollWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: PollWidgetSettingsResponse,
) : WidgetResponse(id, key, slot, priority, settings)
