/*
 * Moshi-mapped video widget whose non-null id, key, slot, priority and settings override
 * WidgetResponse's properties and are passed to its constructor.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: VideoWidgetSettingsResponse,
) : WidgetResponse(id, key, slot, priority, settings)
