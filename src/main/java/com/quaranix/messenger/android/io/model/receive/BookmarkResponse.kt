/*
 * Holds one bookmark as four required strings, which BookmarkResponseJsonAdapter reads and writes.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BookmarkResponse(
    val id: String,
    val targetId: String,
    val targetType: String,
    val userId: String,
)
