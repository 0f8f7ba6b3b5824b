/*
 * Widget settings with a generated Moshi adapter; showCoverImage is required, welcomeText may be
 * null, and hideMobile defaults to false.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeWidgetSettings(
	val hideMobile: Boolean = false,
	val welcomeText: String?,
	val showCoverImage: Boolean,
) : WidgetSettings()
