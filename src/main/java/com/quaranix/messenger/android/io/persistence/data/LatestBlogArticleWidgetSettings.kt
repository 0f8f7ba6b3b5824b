package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

/**
 * ArticleCount, showTeaserImage, sourceSelection and showTeaserText are required; the other fields
 * may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class LatestBlogArticleWidgetSettings(

	val hideMobile: Boolean = false,
	val apps: List<Any?>?,
	val articleCount: Int,
	val showTeaserImage: Boolean,
	val sourceSelection: String,
	val onlySubscribed: Boolean?,
	val onlyAutoSubscribed: Boolean?,
	val showTeaserText: Boolean,
	val title: String?,
	val hashtagLabels: List<Any?>?
) : WidgetSettings()
