/*
 * Single-file settings with a generated Moshi adapter; every field except title is non-null with
 * no default, so all other keys must be present.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleFileWidgetSettings(
	val hideMobile: Boolean,
	val hideDate: Boolean,
	val hideSender: Boolean,
	val hidePreview: Boolean,
	val hideDownload: Boolean,
	val fileId: String,
	val senderId: String,
	val title: String?,
) : WidgetSettings()
