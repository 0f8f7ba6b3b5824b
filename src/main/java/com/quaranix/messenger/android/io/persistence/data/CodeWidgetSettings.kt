/*
 * Widget settings with a generated Moshi adapter, holding three nullable content strings;
 * hideMobile has no default, so it is required.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeWidgetSettings(
	val hideMobile: Boolean,
	val jsContent: String?,
	val cssContent: String?,
	val htmlContent: String?
) : WidgetSettings()
