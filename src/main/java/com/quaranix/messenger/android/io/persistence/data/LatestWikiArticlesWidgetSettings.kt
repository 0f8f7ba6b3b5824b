/*
 * Widget settings with a generated Moshi adapter, where every field except hideMobile is nullable
 * and hideMobile defaults to false when missing.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatestWikiArticlesWidgetSettings(
	val hideMobile: Boolean = false,
	val appId: String?,
	val senderId: String?,
	val title: String?,
	val articleCount: Int?
): WidgetSettings()
