/*
 * Holds a timeline like with target and sender; Moshi generates its adapter, and absent count,
 * created and reaction fields take their defaults.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TimelineLikeResponse(
    val target: WebSocketResponse.Target,
    val sender: SenderItemResponse,
    val count: Int = 0,
    val created: Boolean = false,
    var senderReaction: String? = null,
    var allReactionsByCount: List<SocialReactionCount>? = null
)
