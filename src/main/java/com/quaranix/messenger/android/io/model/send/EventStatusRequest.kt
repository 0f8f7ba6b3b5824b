/*
 * Request body holding a single status string, which Moshi serializes to JSON.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EventStatusRequest(
    val status: String
)
