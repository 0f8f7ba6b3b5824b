/*
 * A notification author model whose six fields are all required; Moshi codegen produces its JSON
 * adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationAuthorResponse(
    val id: String,
    val displayName: String,
    val displayNameInitials: String,
    val slug: String,
    val imageUrls: ImageUrls,
    val color: String,
)
