/*
 * Widget settings with a generated Moshi adapter; files is a var, so the list can be replaced
 * after parsing, and equals and hashCode then use the new value.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadsWidgetSettings(
	val hideMobile: Boolean = false,
	var files: List<WidgetAppResponse>?,
	val title: String?
) : WidgetSettings()
