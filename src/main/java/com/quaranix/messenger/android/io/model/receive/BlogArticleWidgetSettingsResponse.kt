package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [BlogArticleWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class BlogArticleWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _articleId: String? = null
) : WidgetSettingsResponse(_hideMobile)
