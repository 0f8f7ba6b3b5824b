package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [LatestBlogArticlesWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class LatestBlogArticlesWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _app: List<AppIdResponse>? = null,
    val _articleCount: Int? = null,
    val _showTeaserImage: Boolean? = null,
    val _sourceSelection: String? = null,
    val _onlySubscribed: Boolean? = null,
    val _onlyAutoSubscribed: Boolean? = null,
    val _showTeaserText: Boolean? = null,
    val _title: String? = null,
    val _hashtagLabels: List<String>? = null
) : WidgetSettingsResponse(_hideMobile)
