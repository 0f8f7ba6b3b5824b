/*
 * Holds one button widget from JSON as a WidgetResponse subtype; @Keep stops shrinking from
 * removing it, and Moshi builds its adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ButtonWidgetResponse(
  override val id: String,
  override val key: String,
  override val slot: String,
  override val priority: Int,
  override val settings: ButtonWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
