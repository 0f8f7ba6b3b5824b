/*
 * A widget entry whose settings must be ImageWidgetSettingsResponse. It passes all five values to
 * the WidgetResponse base.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ImageWidgetResponse(
	override val id: String,
	override val key: String,
	override val slot: String,
	override val priority: Int,
	override val settings: ImageWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
