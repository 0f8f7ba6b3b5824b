package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [RecommendedBlogArticlesWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class RecommendedBlogArticlesWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _articleCount: Int? = null,
    val _showTeaserText: Boolean? = null,
    val _showTeaserImage: Boolean? = null,
    val _layout: String? = null,
    val _title: String? = null
) : WidgetSettingsResponse(_hideMobile)
