/*
 * Carries a shared event's identity, dates as strings, the fullDay flag, and optional images and
 * place.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this class's JSON adapter at compile time rather than using reflection.
 */
@JsonClass(generateAdapter = true)
data class SharedEventData(
    val id: String,
    val name: String,
    val slug: String,
    val startDate: String,
    val endDate: String,
    val imageUrls: ImageUrls?,
    val fullDay: Boolean,
    val place: String?,
) : Serializable
