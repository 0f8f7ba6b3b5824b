/*
 * Carries a translation request: target language and text, plus an optional textType that defaults
 * to null.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TranslateRequest(
    val targetLanguage: String,
    val text: String,
    val textType: String? = null
)
