/*
 * Holds the from, to and client strings of a time-tracking payload for Moshi to serialize.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TimeTrackingPayloadRequest(
    val from: String,
    val `to`: String,
    val client: String,
)
