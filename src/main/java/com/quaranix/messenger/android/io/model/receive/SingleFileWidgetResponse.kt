/*
 * Describes a widget whose settings are a SingleFileWidgetSettingsResponse. It overrides each
 * WidgetResponse property and passes the same values to the WidgetResponse constructor.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SingleFileWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: SingleFileWidgetSettingsResponse,
) : WidgetResponse(
    id = id,
    key = key,
    slot = slot,
    priority = priority,
    settings = settings,
)
