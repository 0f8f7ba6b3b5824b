/*
 * Holds the four JSON fields its Moshi adapter reads; only sub must be present and non-null.
 */
package com.quaranix.messenger.android.feature.widgets.viewholders

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostMessageResponse(
    val sub: String,
    val iss: String?,
    val jti: String?,
    val height: Double?
)
