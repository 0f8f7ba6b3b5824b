package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [LanguageMappingJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class LanguageMapping(
    val languageMappings: Map<String, Language> = emptyMap()
)
