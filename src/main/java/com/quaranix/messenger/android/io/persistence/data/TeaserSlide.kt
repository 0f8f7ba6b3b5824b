/*
 * Holds one teaser slide's link, image, headline and related text, all nullable, with the last
 * five defaulting to null.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TeaserSlide(
    val url: String?,
    val image: String?,
    val newTab: Boolean?,
    val headline: String?,
    val imageId: String? = null,
    val subline: String? = null,
    val imageContentType: String? = null,
    val createdAt: String? = null,
    val alt: String? = null,
)
