/*
 * Holds an event target's required id and slug; Moshi reads it from JSON, and it is Serializable.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class EventTargetParamsResponse(
    val id: String,
    val slug: String
) : Serializable
