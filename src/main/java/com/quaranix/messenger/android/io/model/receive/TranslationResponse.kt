/*
 * Holds a translated text. translation is required, and key is nullable without a default.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TranslationResponse(
    val translation: String,
    val key: String?,
)
