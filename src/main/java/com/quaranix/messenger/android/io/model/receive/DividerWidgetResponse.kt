/*
 * Divider widget record from the server: the four shared widget fields plus divider-specific
 * settings, all passed straight to the WidgetResponse superclass.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DividerWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: DividerWidgetSettingsResponse,
): WidgetResponse(id, key, slot, priority, settings)
