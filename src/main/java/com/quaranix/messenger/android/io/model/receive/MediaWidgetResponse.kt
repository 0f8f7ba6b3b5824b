/*
 * Data holder whose five overridden properties are also passed to the WidgetResponse constructor,
 * with settings typed as MediaWidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: MediaWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
