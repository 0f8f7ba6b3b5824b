/*
 * Holds one hero teaser slide read from JSON; every field is nullable, and the last five default
 * to null when omitted.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HeroTeaserSlide(
    val url: String?,
    val newTab: Boolean?,
    val headline: String?,
    val imageId: String? = null,
    val subline: String? = null,
    val imageContentType: String? = null,
    val createdAt: String? = null,
    val alt: String? = null,
)
