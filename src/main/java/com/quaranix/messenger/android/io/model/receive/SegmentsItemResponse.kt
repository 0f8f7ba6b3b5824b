/*
 * Immutable segment record of three required strings, converted to and from JSON by
 * SegmentsItemResponseJsonAdapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SegmentsItemResponse(
    val id: String,
    val type: String,
    val name: String,
)
