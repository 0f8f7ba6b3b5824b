/*
 * Holds one callout widget from JSON as a WidgetResponse subtype, with settings typed as
 * CalloutWidgetSettingsResponse; @Keep protects it from shrinking.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CalloutWidgetResponse(
  override val id: String,
  override val key: String,
  override val slot: String,
  override val priority: Int,
  override val settings: CalloutWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
