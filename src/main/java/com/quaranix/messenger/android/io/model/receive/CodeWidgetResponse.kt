/*
 * Describes one code widget read from JSON, forwarding its id, key, slot, priority and code
 * settings to the WidgetResponse base class.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CodeWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: CodeWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
