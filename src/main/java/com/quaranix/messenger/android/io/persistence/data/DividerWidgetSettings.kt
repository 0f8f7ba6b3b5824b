/*
 * Widget settings with a generated Moshi adapter and nullable text; hideMobile falls back to
 * false.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DividerWidgetSettings(
	val hideMobile: Boolean = false,
	val text: String?,
) : WidgetSettings()
