/*
 * Downloads widget record: the same four shared widget fields as other widgets, with
 * DownloadsWidgetSettingsResponse as its typed settings, forwarded to WidgetResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DownloadsWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: DownloadsWidgetSettingsResponse,
) : WidgetResponse(id, key, slot, priority, settings)
