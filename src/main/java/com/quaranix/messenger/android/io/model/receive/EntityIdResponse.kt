/*
 * Pairs an entity id with its typeName, and both are required non-null strings.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EntityIdResponse(
    val id: String,
    val typeName: String
)
