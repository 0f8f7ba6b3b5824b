/*
 * Widget settings with a generated Moshi adapter and a nullable articleId; hideMobile falls back
 * to false when absent.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WikiArticleWidgetSettings(
	val hideMobile: Boolean = false,
	val articleId: String?,
) : WidgetSettings()
