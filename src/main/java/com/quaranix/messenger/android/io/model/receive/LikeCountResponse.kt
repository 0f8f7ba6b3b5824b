/*
 * Holds a like count, whether the sender liked, the sender's reaction and per-reaction counts,
 * with a default for every field.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class LikeCountResponse(
        var count: Int = 0,
        @Json(name = "likedBySender")
        var likedBySender: Boolean = false,
        // Reaction given by the sender
        var senderReaction: String? = null,

        var allReactionsByCount: List<SocialReactionCount>? = null
) : Serializable {
        companion object {
                /**
                 * JvmField exposes EMPTY to Java as a static field; its values match the
                 * constructor defaults.
                 */
                @JvmField
                val EMPTY = LikeCountResponse(0, false, null, null)
        }
}
