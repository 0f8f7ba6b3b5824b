/*
 * Widget settings with a generated Moshi adapter; a missing hideMobile falls back to false, and
 * articleId may be null.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogArticleWidgetSettings(
	val hideMobile: Boolean = false,
	val articleId: String?,
) : WidgetSettings()
