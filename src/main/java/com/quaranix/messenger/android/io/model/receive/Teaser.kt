/*
 * Holds a teaser's required title, excerpt and media list, plus an optional intro, link and image.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Teaser(
    val title: String,
    val excerpt: String,
    val intro: String?,
    val link: String?,
    val teaserMedia: List<Any>,
    val image: String?,
) {
}
