package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [AppSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class AppSettingsResponse(
    val showAuthors: Boolean? = null,
    val editorType: String? = null,
    val authorType: String? = null,
    val commentsAllowed: Boolean? = null,
    val translatedContent: List<String>? = null
)
