/*
 * Holds one search hit read from JSON: three required strings, plus an optional modification time,
 * sender and target.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SearchResultEntityResponse(
    val id: String,
    val displayName: String,
    val excerpt: String,
    val modified: Long?,
    val sender: SenderItemResponse?,
    val target: SearchTargetResponse?,
)
