/*
 * Describes teaser media with every field optional; the nested enum lists the two media kinds.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserMedia(
        val url: String?,
        val type: TeaserMediaType?,
        val thumbnail: ThumbNail?,
        val focalPoint: FocalPoint?,
        val dimension: Dimension?
) {
    @Keep
    enum class TeaserMediaType(val type: String) {
        VIDEO("video"), IMAGE("image")
    }
}
