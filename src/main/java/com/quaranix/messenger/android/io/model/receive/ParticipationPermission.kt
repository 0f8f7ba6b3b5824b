/*
 * Holds two participation flags, canParticipate and accessTimeline, readable from JSON; EMPTY sets
 * both to true, not false.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class ParticipationPermission(
    val canParticipate: Boolean,
    val accessTimeline: Boolean
) : Serializable {
    companion object {
        @JvmField
        val EMPTY = ParticipationPermission(true,true)
    }
}
