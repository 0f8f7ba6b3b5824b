package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [LanguageJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class Language(
    val disabledLanguages: List<String> = emptyList(),
    val language: String = ""
)
