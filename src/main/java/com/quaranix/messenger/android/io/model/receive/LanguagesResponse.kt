package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi fills active and defaultLanguage with false when absent; selected and
 * displayedLanguageText are skipped and reset to their defaults.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LanguagesResponse(
    val language: String,
    val active: Boolean = false,
    val defaultLanguage: Boolean = false,
    // UI state only, not part of the JSON
    @Transient var selected: Boolean = false,
    @Transient var displayedLanguageText: String = "",
)
