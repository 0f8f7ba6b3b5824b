/*
 * Serializable response holding a single required language key string, decodable by Moshi.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class BlogArticleTranslationResponse(
    val languageKey: String
) : Serializable
