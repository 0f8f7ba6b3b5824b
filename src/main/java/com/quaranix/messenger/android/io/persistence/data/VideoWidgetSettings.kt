/*
 * Video settings with a generated Moshi adapter, holding a nullable url, title and description;
 * hideMobile falls back to false.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoWidgetSettings(
	val hideMobile: Boolean = false,
	val url: String?,
	val title: String?,
	val description: String?,
) : WidgetSettings()
