package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WikiArticleWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WikiArticleWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _articleId: String? = null
) : WidgetSettingsResponse(_hideMobile)
