/*
 * Holds four string ids; only parentId may be null. Moshi generates its JSON adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TargetParamsResponse(
    val id: String,
    val senderId: String,
    val libraryId: String,
    val parentId: String?
)
