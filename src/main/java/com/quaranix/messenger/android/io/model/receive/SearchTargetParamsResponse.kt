package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so any subset of the four keys, including none, parses successfully.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SearchTargetParamsResponse(
    val id: String?,
    val appId: String?,
    val senderId: String?,
    val parentId: String?,
)
