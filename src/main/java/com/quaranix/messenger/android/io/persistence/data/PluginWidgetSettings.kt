/*
 * Plugin settings with a generated Moshi adapter; data keeps free-form JSON values, which Moshi
 * reads as maps, lists, strings, Doubles, booleans or null.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PluginWidgetSettings(
	val hideMobile: Boolean,
	val entryPointId: String,
	val srcId: String,
	val data: Map<String, Any?>
): WidgetSettings()
