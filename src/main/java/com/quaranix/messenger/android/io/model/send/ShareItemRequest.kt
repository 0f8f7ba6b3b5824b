/*
 * Holds author, item and recipient ids plus a message; Moshi generates its adapter.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ShareItemRequest(
    val authorId: String,
    val itemId: String,
    val recipientIds: List<String>,
    val data: ShareRequestItemMessage,
)
