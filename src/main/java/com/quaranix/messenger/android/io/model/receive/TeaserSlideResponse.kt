/*
 * Holds teaser slide data in which every field, including the underscore-prefixed ones, may be
 * null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TeaserSlideResponse(
    val _url: String?,
    val _image: String?,
    val _newTab: Boolean?,
    val headline: String?,
) {
}
