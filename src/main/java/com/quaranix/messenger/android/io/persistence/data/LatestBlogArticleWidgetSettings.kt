/*
 * Widget settings with a generated Moshi adapter, bundling app ids, an article count, teaser
 * flags, subscription filters, a source selection and hashtag labels.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.quaranix.messenger.android.io.model.receive.AppIdResponse
import com.squareup.moshi.JsonClass

/**
 * articleCount, showTeaserImage, sourceSelection and showTeaserText are non-null with no default,
 * so JSON that lacks any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class LatestBlogArticleWidgetSettings(

	val hideMobile: Boolean = false,
	val apps: List<AppIdResponse>?,
	val articleCount: Int,
	val showTeaserImage: Boolean,
	val sourceSelection: String,
	val onlySubscribed: Boolean?,
	val onlyAutoSubscribed: Boolean?,
	val showTeaserText: Boolean,
	val title: String?,
	val hashtagLabels: List<String>?
) : WidgetSettings()
