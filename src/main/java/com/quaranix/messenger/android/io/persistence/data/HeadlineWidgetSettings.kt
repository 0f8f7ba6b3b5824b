/*
 * Headline settings with a generated Moshi adapter; text and size are non-null with no default, so
 * both must be present in the JSON.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineWidgetSettings(
	val hideMobile: Boolean = false,
	val text: String,
	val size: HeadlineTextSize
) : WidgetSettings()
