/*
 * Describes one social reaction received as JSON, with every field optional. reactionType is a
 * plain String rather than an enum, so any value parses; the companion constants name the reaction
 * types known here.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class SocialReaction(
    @Json(name = "active")
    val active: Boolean?,
    @Json(name = "color")
    val color: String?,
    @Json(name = "fallbackUnicode")
    val fallbackUnicode: String?,
    @Json(name = "reactionType")
    val reactionType: String?,
) {
    /**
     * Comparisons between these values and reactionType are case-sensitive String equality, so
     * "like" would not equal LIKE.
     */
    public companion object {
        public const val LIKE: String = "LIKE"

        public const val LAUGHING: String = "LAUGHING"

        public const val APPLAUSE: String = "APPLAUSE"

        public const val INSIGHTFUL: String = "INSIGHTFUL"

        public const val HEART: String = "HEART"

        public const val DISAGREE: String = "DISAGREE"

        public const val SMILE: String = "SMILE"

        public const val DISLIKE: String = "DISLIKE"
    }
}
