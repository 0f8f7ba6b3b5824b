/*
 * Holds one analytics record about an entity, serialized by Moshi's generated adapter; client
 * falls back to its default when JSON omits it.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AnalyticsPayloadRequest(
    val entityId: String,
    val entityType: AnalyticsEventType,
    val context: String?,
    val from: String,
    val to: String,
    val sessionId: String,
    val client: String = "mobile-app-android",
)
