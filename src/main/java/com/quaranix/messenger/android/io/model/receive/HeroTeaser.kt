/*
 * Holds a hero teaser: an optional top slide, a list of slides that defaults to empty, and
 * optional title and modification text.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HeroTeaser(
    val id: String,
    val topTeaser: HeroTeaserSlide?,
    val teasers: List<HeroTeaserSlide> = emptyList(),
    val title: String?,
    val lastModified: String?
)
