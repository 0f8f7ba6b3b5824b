/*
 * Widget settings with a generated Moshi adapter; bookmarks is non-null and has no default, so
 * JSON that lacks it fails to parse.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkingWidgetSettings(
	val hideMobile: Boolean = false,
	val title: String?,
	val bookmarks: List<Bookmark>
) : WidgetSettings()
