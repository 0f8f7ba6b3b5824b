/*
 * Holds a text widget's id, key, slot, priority and settings, passing each to WidgetResponse;
 * @Keep stops shrinkers from stripping or renaming it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TextWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: TextWidgetSettingsResponse,
) : WidgetResponse(id, key, slot, priority, settings)
