/*
 * Embedded page settings with a generated Moshi adapter; url, height and scrolling may be null,
 * while hideMobile is required.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IFrameWidgetSettings(
	val hideMobile: Boolean,
	val url: String?,
	val height: Int?,
	val scrolling: Boolean?
) : WidgetSettings()
