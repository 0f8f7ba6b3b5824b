package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ActiveLanguagesJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ActiveLanguages(
    val activeLanguages: List<String> = emptyList()
)
