/*
 * Wraps a single required String as a ContentBlockDataResponse, serialised by a Moshi-generated
 * adapter.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnKnownBlockDataResponse(
    val data: String,
) : ContentBlockDataResponse()
