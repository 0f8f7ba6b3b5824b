package com.quaranix.messenger.android.io.model.receive

import java.io.Serializable
import java.util.ArrayList
import com.squareup.moshi.JsonClass

/** Server model read and written by [FirebasePayloadJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class FirebasePayload(
    val eventType: EventType? = null,
    val target: Target? = null,
    val badgeCount: Int? = null,
    val affectedObjects: ArrayList<Target>? = null,
    val localization: Localization? = null
) : Serializable
