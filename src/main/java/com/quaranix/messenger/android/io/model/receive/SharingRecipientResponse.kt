/*
 * Holds a recipient record from JSON. id, displayName and typeName are required; the other three
 * fields may be null or absent.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SharingRecipientResponse(
    val id: String,
    val displayName: String,
    val displayNameInitials: String?,
    val typeName: String,
    val imageUrls: ImageUrls?,
    val color: String?,
)
