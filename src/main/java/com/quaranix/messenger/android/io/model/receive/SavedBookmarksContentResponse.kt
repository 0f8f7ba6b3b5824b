/*
 * Holds one saved bookmark read from JSON; six fields are required, while note and targetContainer
 * may be null. @Keep protects it from shrinking.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SavedBookmarksContentResponse(
    val id: String,
    val created: Long,
    val modified: Long,
    val userId: String,
    val targetId: String,
    val targetType: String,
    val note: String?,
    val targetContainer: TargetContainerResponse?,
)
