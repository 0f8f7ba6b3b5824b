/*
 * Holds a headline's size value, which the JSON must supply.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HeadlineResponse(
    val size: String
)
