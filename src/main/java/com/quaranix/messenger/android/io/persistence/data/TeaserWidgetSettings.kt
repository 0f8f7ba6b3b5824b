/*
 * Teaser settings with a generated Moshi adapter; format, autoPlayDelay and slides are required,
 * while imageHeight may be null.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserWidgetSettings(
	val hideMobile: Boolean = false,
	val format: String,
	val imageHeight: Int?,
	val autoPlayDelay: Double,
	val slides: List<TeaserSlide>
) : WidgetSettings()
