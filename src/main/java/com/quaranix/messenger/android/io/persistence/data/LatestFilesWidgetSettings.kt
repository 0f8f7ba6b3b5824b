/*
 * Widget settings with a generated Moshi adapter, holding a nullable app, a required filesCount
 * and a nullable title; hideMobile falls back to false.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.quaranix.messenger.android.io.model.receive.WidgetAppResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestFilesWidgetSettings(
	val hideMobile: Boolean = false,
	val app: WidgetAppResponse?,
	val filesCount: Int,
	val title: String?
) : WidgetSettings()
