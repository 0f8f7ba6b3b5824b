/*
 * Widget settings with a generated Moshi adapter and HTML content; the translation fields fall
 * back to null and false when absent.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RTEWidgetSettings(
	val hideMobile: Boolean,
	val htmlContent: String?,
	val contentTranslation: String? = null,
	val isTranslationDisplayed: Boolean = false
) : WidgetSettings()
