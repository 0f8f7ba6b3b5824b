/*
 * Holds one teaser widget read from JSON and passes its id, key, slot, priority and settings up to
 * WidgetResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TeaserWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: TeaserWidgetSettingsResponse,
) : WidgetResponse(id, key, slot, priority, settings)
