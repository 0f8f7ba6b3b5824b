/*
 * Widget settings with a generated Moshi adapter; articleCount and both teaser flags are required,
 * while layout and title may be null.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedArticleWidgetSettings(
	val hideMobile: Boolean = false,
	val articleCount: Int,
	val showTeaserText: Boolean,
	val showTeaserImage: Boolean,
	val layout: String?,
	val title: String?
) : WidgetSettings()
