package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [RecommendedBlogArticlesWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class RecommendedBlogArticlesWidgetSettingsResponse(
    override val _hideMobile: Boolean = false,
    val _articleCount: Int = 0,
    val _showTeaserText: Boolean = false,
    val _showTeaserImage: Boolean = false,
    val _layout: String = "",
    val _title: String = ""
) : WidgetSettingsResponse(_hideMobile)
