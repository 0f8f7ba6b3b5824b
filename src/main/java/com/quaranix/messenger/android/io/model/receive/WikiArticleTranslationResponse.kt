/*
 * Carries one required languageKey string; @Keep stops shrinking from removing it, and @JsonClass
 * marks it for a Moshi adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WikiArticleTranslationResponse(val languageKey: String)
