/*
 * Moshi model of a widget entry whose settings are typed as LatestFilesWidgetSettingsResponse;
 * each field is passed up to WidgetResponse and overridden here.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LatestFilesWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: LatestFilesWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
